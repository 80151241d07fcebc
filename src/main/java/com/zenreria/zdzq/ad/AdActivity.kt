/*
 * Subclasses name their binding type as the type argument. onCreate finds that class by
 * reflection, calls its static inflate(LayoutInflater), sets the root as content and then calls
 * setupViews, so binding is ready there.
 */
package com.zenreria.zdzq.ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens with a view binding. The ad network is not part of this build, so showAd()
 * shows nothing and goes on at once to onPostCreate().
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val context: Context
        get() = this

    protected abstract fun setupViews()

    protected fun showAd() = onPostCreate()

    protected open fun onPostCreate() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must sit on the direct superclass. A plain subclass of a subclass gets a
        // Class here, not a ParameterizedType, and fails the cast.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        setupViews()
    }
}
