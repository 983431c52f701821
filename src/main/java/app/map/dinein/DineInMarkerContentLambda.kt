/*
 * Supplies the marker body for one restaurant on the clustered map: invoke hands the cluster item
 * to a stored composable lambda, which draws RestaurantMarkerContent and marks it selected when
 * the restaurant id, as a string, equals selectedId.
 */
package app.map.dinein

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClustersRestaurant

class DineInMarkerContentLambda(
    private val selectedId: MutableState<String?>
) : (MapClustersRestaurant, Composer, Int) -> Unit {
    // The marker shows as selected while its restaurant id is the selected id.
    private val content: @Composable (MapClustersRestaurant) -> Unit = { cluster ->
        RestaurantMarkerContent(
            restaurant = cluster.restaurant,
            isSelected = (cluster.restaurant.id.toString() == selectedId.value),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cluster: MapClustersRestaurant, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(cluster, composer, changed)
    }
}
