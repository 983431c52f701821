/*
 * Adapts a restaurant to the map clustering library, which groups nearby markers and reads each
 * item's position from here.
 */
package cluster

import app.restaurants.map2.toLatLng
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** A map marker for one [restaurant], placed at its location. */
class RestaurantClusterItem(val restaurant: Restaurant) : ClusterItem {

    override fun getPosition(): LatLng = restaurant.toLatLng()

    /**
     * Title, snippet and z-index are null, leaving those to the library's defaults.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
