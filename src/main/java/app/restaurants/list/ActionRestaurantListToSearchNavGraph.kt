/*
 * Navigates from the restaurant list to the search graph, always passing isFromDineIn as false in
 * the arguments.
 */
package app.restaurants.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class ActionRestaurantListToSearchNavGraph(
    isFromDineIn: Int
) : NavDirections {
    override val actionId: Int = R.id.action_restaurantListFragment_to_search_nav_graph

    override val arguments: Bundle
        get() = Bundle().apply {
        this.putBoolean("isFromDineIn", false)
    }

    /**
     * Any two instances compare equal and share one constant hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ActionRestaurantListToSearchNavGraph
    }

    override fun hashCode(): Int = false.hashCode()

    override fun toString(): String = "ActionRestaurantListFragmentToSearchNavGraph(isFromDineIn=false)"
}
