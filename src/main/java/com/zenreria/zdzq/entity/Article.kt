/*
 * A LitePal-stored article in which every field except id is a string; type and subType hold its
 * two category levels.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class Article(
    var id: Long,
    var title: String,
    var image: String,
    var des: String,
    var content: String,
    var time: String,
    var score: String,
    var type: String,      // 文章的一级分类
    var subType: String    // 文章的二级分类
) : LitePalSupport()
