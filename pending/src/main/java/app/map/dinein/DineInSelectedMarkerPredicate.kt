package app.map.dinein

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClustersRestaurant

class DineInSelectedMarkerPredicate(
    private val selectedId: MutableState<String?>
) : (ql.a_2<MapClustersRestaurant>, Composer, Int) -> Unit {
    override fun invoke(cluster: ql.a_2<MapClustersRestaurant>, composer: Composer, changed: Int) {
        // Only the first restaurant is checked. For an empty cluster the left side is the string
        // "null", so a null selection never matches.
        val firstRestaurant = cluster.b().firstOrNull()
        ClusterMarker(
            cluster = cluster,
            isSelected = (firstRestaurant?.restaurant?.id.toString() == selectedId.value),
            composer = composer,
            changed = (changed and 0xe)
        )
    }
}
