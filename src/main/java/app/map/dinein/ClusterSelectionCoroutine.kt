/*
 * Applies a cluster selection. It marks the first restaurant's id as selected, animates the camera
 * to the cluster, replaces the visible list with the cluster's restaurants, and then scrolls that
 * list to the top.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.cancellation.CancellationException
import app.map.animation.safeAnimate
import app.restaurants.map2.MapClustersRestaurant
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.android.awaitFrame
import com.google.maps.android.compose.CameraPositionState

/**
 * Helper function to handle cluster selection logic within a coroutine.
 */
suspend fun ClusterSelectionCoroutine(
    item: Cluster<MapClustersRestaurant>,
    cameraState: CameraPositionState,
    listState: LazyListState,
    selectedMarkerId: MutableState<String?>,
    selectedMarkerName: MutableState<String?>,
    localRestaurants: MutableState<List<Restaurant>>
) {
    // The first item's restaurant id, turned into a String, becomes the selected marker id.
    selectedMarkerId.value = item.items.firstOrNull()?.restaurant?.id.toString()
    // The name is cleared so that no single-marker name stays from an earlier selection.
    selectedMarkerName.value = null

    // This suspends on safeAnimate before the list is replaced, so the results change only after
    // this call returns.
    cameraState.safeAnimate(
        CameraUpdateFactory.newLatLngZoom(item.position, 15f),
        Int.MAX_VALUE
    )

    // The results are replaced with the cluster's restaurants, in the cluster's item order.
    localRestaurants.value = item.items.map { it.restaurant }

    // And finally scroll up the results
    awaitFrame()
    // awaitFrame lets the list recompose with the new items before the scroll. A scroll
    // IllegalStateException is swallowed, and any other exception propagates.
    try {
        listState.scrollToItem(0)
    } catch (e: CancellationException) {
        // CancellationException is a subclass of IllegalStateException, so it must be caught and
        // rethrown first, or the next catch would swallow cancellation.
        throw e
    } catch (e: IllegalStateException) {
        // Ignore IllegalStateException when scrolling to item
    }
}
