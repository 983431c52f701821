package com.alvora.tbapp.features.search_dine_in_experience

import android.os.Bundle
import androidx.annotation.IdRes
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R

class SearchDineInExperienceActivity : BaseFragmentActivity() {

    @IdRes
    override fun getContainerId(): Int = rootViewId

    private val rootViewId = R.id.search_dine_in_activity_fragment_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_dine_in_experience)
        // Starts the dine-in search graph with the launching intent's extras as its start
        // arguments.
        sessionManager.setGraph(
            R.navigation.dine_in_experience_search_nav_graph,
            intent.extras
        )
    }
}
