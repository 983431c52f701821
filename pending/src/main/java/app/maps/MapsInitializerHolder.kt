package app.maps

import androidx.compose.runtime.staticCompositionLocalOf

object MapsInitializerHolder {
    /**
     * Static local: replacing the provided value recomposes the whole provided subtree.
     */
    val mapsInitializerState = staticCompositionLocalOf<GoogleMapsInitializer> { DefaultGoogleMapsInitializer() }
}
