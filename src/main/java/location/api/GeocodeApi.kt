package location.api

import com.alvora.tbapp.features.location.models.googlelocation.GeocodeResponse
import localization.LocaleManager
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Service interface for Google's geocode service.
 */
interface GeocodeApi {

    /**
     * Accesses Google's geocode api to resolve a latitude and a longitude to a place.
     *
     * @param url URL of Google's geocode service (e.g. https://maps.googleapis.com/maps/api/geocode/json).
     * @param latlng latitude and longitude of the place to look up.
     * @param apiKey Google maps api token.
     * @param language language of the results.
     *
     * @return [GeocodeResponse].
     */
    @GET
    suspend fun geocode(
        @Url url: String,
        @Query("latlng") latlng: String,
        @Query("key") apiKey: String,
        @Query("language") language: String,
    ): GeocodeResponse

    companion object {
        /**
         * Exposed to Java as a static method on the interface.
         */
        @JvmStatic
        suspend fun GeocodeApi.geocode(latlng: String, key: String): GeocodeResponse {
            // The endpoint URL is fixed and the language comes from the app locale, so callers
            // supply only latlng, in Google's "lat,lng" form, and the key.
            return geocode(
                    url = "https://maps.googleapis.com/maps/api/geocode/json",
                    latlng = latlng,
                    apiKey = key,
                    language = LocaleManager.language
                )
        }
    }
}
