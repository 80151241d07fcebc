/*
 * One permission entry with display text, an icon, callbacks that check and request the
 * permission, and a granted flag.
 */
package com.zenreria.zdzq.entity

import androidx.annotation.DrawableRes

data class PermissionItem(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val checkPermission: () -> Boolean,
    val requestPermission: () -> Unit,
    var isGranted: Boolean = false
)
