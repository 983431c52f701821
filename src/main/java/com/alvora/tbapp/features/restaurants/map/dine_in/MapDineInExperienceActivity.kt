/*
 * Hosts the dine-in map flow in an edge-to-edge window, where content draws behind a transparent
 * status bar. It hands the dine-in map navigation graph and the launching intent's extras to
 * sessionManager.setGraph.
 */
package com.alvora.tbapp.features.restaurants.map.dine_in

import android.graphics.Color
import android.os.Bundle
import app.base.BaseFragmentActivity
import androidx.core.view.WindowCompat
import com.alvora.tbapp.R

class MapDineInExperienceActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_map_dine_in_experience)
        sessionManager.setGraph(R.navigation.dine_in_experience_map_nav_graph, intent.extras)
    }

    /**
     * The ID of the view inside activity_map_dine_in_experience that the base activity uses as its
     * fragment container.
     */
    override val containerId: Int
        get() = R.id.map_dine_in_activity_fragment_root
}
