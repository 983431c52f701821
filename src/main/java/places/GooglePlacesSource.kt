/*
 * Implements PlacesSource with one autocomplete request per query.
 */
package places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await

/**
 * [PlacesSource] backed by the Places SDK client.
 */
class GooglePlacesSource(private val placesClient: PlacesClient) : PlacesSource {
    /**
     * await suspends until the SDK's Task completes and throws its failure; the request sets only
     * the query, and the prediction list is returned as the response holds it.
     */
    override suspend fun getPredictions(query: String): List<AutocompletePrediction>? =
        placesClient.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder().setQuery(query).build()
        ).await().autocompletePredictions
}
