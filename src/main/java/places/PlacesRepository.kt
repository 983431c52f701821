package places

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Address predictions for the location search, read from [placesSource].
 */
class PlacesRepository(private val placesSource: PlacesSource) {
    suspend fun getPredictions(query: String): List<AutocompletePrediction>? =
        placesSource.getPredictions(query)
}
