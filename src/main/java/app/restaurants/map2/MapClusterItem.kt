/*
 * Wraps a Restaurant so the Maps clustering library can place it, and the data class compares
 * instances by restaurant alone.
 */
package app.restaurants.map2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * A [ClusterItem] wrapper for a [Restaurant].
 */
data class MapClusterItem(
    val restaurant: Restaurant,
) : ClusterItem, UIRestaurant {
    override fun getZIndex(): Float = 1f
    /**
     * Recomputed from the restaurant on each call, while title and snippet stay null.
     */
    override fun getPosition(): LatLng = restaurant.toLatLng()
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
}
