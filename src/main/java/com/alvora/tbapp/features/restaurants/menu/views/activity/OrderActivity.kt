/*
 * Activity that hosts the restaurants navigation graph and exposes a PrintHelper as its
 * StateHolder state. attachBaseContext creates the helper before it wraps the context with the
 * stored locale. onCreate then sets the layout and hands the graph, together with the intent
 * extras, to sessionManager.
 */
package com.alvora.tbapp.features.restaurants.menu.views.activity

import android.content.Context
import android.os.Bundle
import androidx.print.PrintHelper
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import localization.LocaleManager
import ui.state.StateHolder

class OrderActivity : BaseFragmentActivity(), StateHolder {

    private lateinit var printHelper: PrintHelper

    override val toolbarEnabled = true

    override fun attachBaseContext(newBase: Context) {
        // Created in the earliest lifecycle hook, so state can be read from onCreate on. Reading
        // it any earlier would throw UninitializedPropertyAccessException.
        printHelper = PrintHelper(newBase)
        // FIT scales the printed image to fit the page without cropping.
        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
        super.attachBaseContext(LocaleManager.withLocale(newBase, LocaleManager.language))
    }

    override val state: PrintHelper get() {
        return printHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order)
        sessionManager.setGraph(R.navigation.restaurants_nav_graph, intent.extras)
    }

    override val containerId = R.id.restaurant_activity_fragment_root
}
