/*
 * Hosts the dine-in search flow. It inflates a layout whose root view serves as the fragment
 * container, then hands that flow's navigation graph to the session manager.
 */
package com.alvora.tbapp.features.search_dine_in_experience

import android.os.Bundle
import androidx.annotation.IdRes
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R

class SearchDineInExperienceActivity : BaseFragmentActivity() {

    private val rootViewId = R.id.search_dine_in_activity_fragment_root

    @get:IdRes
    override val containerId: Int
        get() = rootViewId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_dine_in_experience)
        // This runs after setContentView, so the view named by containerId is already in the
        // hierarchy when the graph is set. The launching intent's extras are passed along with the
        // graph.
        sessionManager.setGraph(
            R.navigation.dine_in_experience_search_nav_graph,
            intent.extras
        )
    }
}
