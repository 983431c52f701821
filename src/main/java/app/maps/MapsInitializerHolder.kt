/*
 * Exposes a GoogleMapsInitializer as a composition local, defaulting to
 * DefaultGoogleMapsInitializer when none is provided.
 */
package app.maps

import com.google.maps.android.compose.internal.InitializationState
import androidx.compose.runtime.staticCompositionLocalOf

object MapsInitializerHolder {
    val mapsInitializerState = staticCompositionLocalOf<GoogleMapsInitializer> { DefaultGoogleMapsInitializer() }
}
