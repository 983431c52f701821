/*
 * Cluster item that pairs a restaurant with a checked flag, so two items for the same restaurant
 * are unequal when only the flag differs. Position comes from the restaurant, and every item has
 * z-index 1.
 */
package app.restaurants.map2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class MapClustersRestaurant(
    val restaurant: Restaurant,
    val checked: Boolean,
) : ClusterItem {

    override fun getPosition(): LatLng = restaurant.toLatLng()

    override fun getZIndex() = 1f

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapClustersRestaurant) return false

        if (restaurant != other.restaurant) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = restaurant.hashCode()
        // zIndex is always 1f, so it adds the same term to every hash and keeps hashCode
        // consistent with equals, which ignores it.
        result = 31 * result + zIndex.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String =
        "MapClustersRestaurant(restaurant=$restaurant, clusterZIndex=$zIndex, checked=$checked)"
}
