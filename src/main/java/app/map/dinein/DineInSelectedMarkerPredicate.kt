/*
 * Supplies the marker body for a cluster of restaurants: invoke passes the cluster to a stored
 * composable lambda that draws ClusterMarkerContent, selected when the first restaurant's id
 * matches selectedId.
 */
package app.map.dinein

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClustersRestaurant
import com.google.maps.android.clustering.Cluster

class DineInSelectedMarkerPredicate(
    private val selectedId: MutableState<String?>
) : (Cluster<MapClustersRestaurant>, Composer, Int) -> Unit {
    /**
     * For an empty cluster the id chain is null and toString yields "null", which is then compared
     * with selectedId as it stands.
     */
    private val content: @Composable (Cluster<MapClustersRestaurant>) -> Unit = { cluster ->
        val firstRestaurant = cluster.items.firstOrNull()
        ClusterMarkerContent(
            cluster = cluster,
            isSelected = (firstRestaurant?.restaurant?.id.toString() == selectedId.value),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cluster: Cluster<MapClustersRestaurant>, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(cluster, composer, changed)
    }
}
