package app.map.listeners

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import maps.ui.LazyMapItem
import maps.ui.MapItem
import maps.ui.MapState
import maps.ui.MarkerItem

/**
 * Forwards info window close events to the callback of the closed marker or to the lazy
 * callbacks of the map items, stopping at the first callback that returns true.
 */
class InfoWindowCloseHandler(val mapState: MapState) : MapEventListener, GoogleMap.OnInfoWindowCloseListener {
    override fun onInfoWindowClose(marker: Marker) {
        // any stops at the first item whose callback returns true, so later items are not
        // notified. A missing callback counts as false, and the search moves on to the next item.
        mapState.items.any { item ->
            when {
                /**
                 * Execute the close callback of the marker item that was closed
                 */
                item is MarkerItem && item.marker == marker -> item.onClose?.invoke(marker) == true

                /**
                 * Execute lazy callbacks
                 */
                item is LazyMapItem -> item.lazyCallback.value?.invoke(marker) == true

                else -> false
            }
        }
    }
}
