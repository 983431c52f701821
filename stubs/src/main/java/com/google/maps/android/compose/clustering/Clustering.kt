// Stand-in for the Clustering composable of maps-compose-utils (com.google.maps.android:maps-compose-utils), whose only
// served version (4.3.0) needs a Compose BOM that no registry here serves. It hands the work on to the served
// android-maps-utils: a ClusterManager on the map clusters the items and reports cluster and item taps. Markers are
// drawn by ClusterManager's default renderer; the composable marker contents are not rendered.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi

@OptIn(MapsComposeExperimentalApi::class)
@Composable
@GoogleMapComposable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    val context = LocalContext.current
    val holder = remember { arrayOfNulls<ClusterManager<T>>(1) }
    // The taps go to the latest handlers, while one manager serves the map.
    val handlers = remember { arrayOfNulls<Any>(2) }
    handlers[0] = onClusterClick
    handlers[1] = onClusterItemClick
    MapEffect(items.toList()) { map ->
        val manager = holder[0] ?: ClusterManager<T>(context, map).also { manager ->
            @Suppress("UNCHECKED_CAST")
            manager.setOnClusterClickListener { (handlers[0] as (Cluster<T>) -> Boolean)(it) }
            @Suppress("UNCHECKED_CAST")
            manager.setOnClusterItemClickListener { (handlers[1] as (T) -> Boolean)(it) }
            map.setOnCameraIdleListener(manager)
            map.setOnMarkerClickListener(manager)
            holder[0] = manager
        }
        manager.clearItems()
        manager.addItems(items)
        manager.cluster()
    }
}
