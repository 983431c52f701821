package app.maps

import com.google.maps.android.compose.internal.InitializationState
import android.content.Context
import androidx.compose.runtime.State

/**
 * Handles the initialization of the GoogleMaps service.
 *
 * @property state the [State] of the current initialization.
 */
interface GoogleMapsInitializer {
    /**
     * Compose State, so composables reading it recompose when initialization progresses.
     */
    val state: State<InitializationState>

    suspend fun initialize(context: Context)
}
