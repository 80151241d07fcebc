// Stand-in for LitePal (org.litepal, no registry here serves it): the application that hands LitePal its context.
package org.litepal

import android.app.Application
import android.content.Context

open class LitePalApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
