package com.alvora.tbapp.features.grouppage

import android.os.Bundle
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R

/**
 * A group page activity that serves as a container for the nav graph that contains
 * group page group of restaurants screens.
 */
class GroupPageActivity : BaseFragmentActivity() {
    override val containerId: Int
        get() = R.id.group_page_activity_fragment_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so the fragment root view exists before the nav graph is
        // attached.
        setContentView(R.layout.activity_group_page)
        // Forwards the launching intent's extras as the graph's start arguments.
        sessionManager.setGraph(R.navigation.group_page_nav_graph, intent.extras)
    }
}
