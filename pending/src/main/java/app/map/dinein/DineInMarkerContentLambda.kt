package app.map.dinein

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClustersRestaurant

class DineInMarkerContentLambda(
    private val selectedId: MutableState<String?>
) : (MapClustersRestaurant, Composer, Int) -> Unit {
    override fun invoke(cluster: MapClustersRestaurant, composer: Composer, changed: Int) {
        var bits = changed
        // When the caller left bits 6 unset, comparing the cluster fills in 4 or 2. Bit 8 picks
        // which comparison runs.
        if ((bits and 6) == 0) {
            bits = bits or if (if ((bits and 8) == 0) composer.O(cluster) else composer.D(cluster)) 4 else 2
        }
        // Example: changed 0 with a false comparison gives bits 2. 2 and 19 is 2, not 18, so the
        // marker renders.
        if (composer.t(bits and 1, (bits and 19) != 18)) {
            RestaurantMarker(
                restaurant = cluster.restaurant,
                isSelected = (cluster.restaurant.id.toString() == selectedId.value),
                composer = composer,
                changed = 0
            )
        } else {
            composer.H()
        }
    }
}
