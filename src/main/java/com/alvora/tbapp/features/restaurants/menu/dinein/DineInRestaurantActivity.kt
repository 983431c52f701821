/*
 * Hosts the dine-in restaurant screen: it inflates the activity layout, then passes the dine-in
 * navigation graph and the launching intent's extras to sessionManager.setGraph.
 */
package com.alvora.tbapp.features.restaurants.menu.dinein

import android.os.Bundle
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R

class DineInRestaurantActivity : BaseFragmentActivity() {
    override val containerId: Int = R.id.restaurant_dine_in_activity_fragment_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_in_restaurant)
        sessionManager.setGraph(R.navigation.dine_in_restaurant_nav_graph, intent.extras)
    }
}
