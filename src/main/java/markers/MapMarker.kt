package markers

import com.alvora.tbapp.util.map.MarkerType
import com.google.android.gms.maps.model.LatLng

/** One marker on the checkout map: where it stands and whether it marks the user or the restaurant. */
data class MapMarker(
    val position: LatLng,
    val type: MarkerType,
)
