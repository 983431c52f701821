// Stand-in for Google's Places server, which can't be had here (the Places SDK has no setting that points it
// elsewhere): a PlacesClient whose address predictions come from the streets of the backend stand-in's catalogue
// (Catalog). A prediction's place id is "lat,lng", with ",number" when the query holds a house number (its text then
// holds the number too), which the stand-in's GetAlvoRaAddressLocationByPlaceId resolves.
// Only the call the app makes (findAutocompletePredictions) is served. A test hands it to the app's Koin in place of
// the client that Places.createClient builds.
package backend

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy

object PlacesStandIn {
    fun client(): PlacesClient = Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { proxy, method, args ->
        when (method.name) {
            "findAutocompletePredictions" -> Tasks.forResult(
                FindAutocompletePredictionsResponse.newInstance(predictions((args[0] as FindAutocompletePredictionsRequest).query.orEmpty())))
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "PlacesStandIn"
            else -> throw UnsupportedOperationException("PlacesClient.${method.name} is not served by the stand-in")
        }
    } as PlacesClient

    /** Streets whose "street, city" holds every word of [query] that doesn't start with a digit (a house number such as "12" or "12A", kept in the place id). */
    fun predictions(query: String): List<AutocompletePrediction> {
        val words = query.split(' ', ',').filter { it.isNotBlank() && !it.first().isDigit() }
        val number = query.split(' ', ',').firstOrNull { it.firstOrNull()?.isDigit() == true }
        if (words.isEmpty()) return emptyList()
        return Catalog.data.cities.flatMap { city -> city.streets.map { city to it } }
            .filter { (city, street) -> words.all { "${street.name}, ${city.name}".contains(it, ignoreCase = true) } }
            .map { (city, street) ->
                val name = street.name + number?.let { " $it" }.orEmpty()
                AutocompletePrediction.builder("${street.lat},${street.lng}" + number?.let { ",$it" }.orEmpty())
                    .setPrimaryText(name).setSecondaryText(city.name).setFullText("$name, ${city.name}").build()
            }
    }
}
