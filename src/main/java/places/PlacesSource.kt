package places

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Address predictions for a typed query.
 */
interface PlacesSource {
    suspend fun getPredictions(query: String): List<AutocompletePrediction>?
}
