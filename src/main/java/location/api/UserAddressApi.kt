package location.api

import annotations.Retryable
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.location.models.AddressBody
import com.alvora.tbapp.features.location.models.AddressForDelete
import com.alvora.tbapp.features.location.models.company.AppendCompanyAddressBody
import com.alvora.tbapp.features.location.models.user.City
import com.alvora.tbapp.features.location.models.user.Street
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.config3.ParamsProvider
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints for user addresses. Each call evaluates ParamsProvider.defaultParams() as a
 * default argument on every call, unless the caller passes its own map. Only the calls marked
 * Retryable carry that annotation. getAddressList, searchStreetNames and searchCityNames do not.
 */
interface UserAddressApi {

    /**
     * Returns an ApiResponse with ErrorBody as the error type. Most calls here return the bare
     * model or an Int instead.
     */
    @GET("GetAlvoRaAddressLocationByPlaceId")
    @Retryable
    suspend fun getAlvoRaAddressLocation(
        @Query("placeId") placeId: String,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): ApiResponse<UserAddress, ErrorBody>

    /**
     * Get the user`s address list
     * @param encryptedUserId - the address owner's id
     */
    @GET("GetAddressList")
    suspend fun getAddressList(
        @Query("encryptedUserId") encryptedUserId: String?,
        @Query("resId") restaurantId: Int?,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): List<UserAddress>

    /**
     * Attaches a new company address to a user.
     *
     * @param body POST body of the request.
     */
    @POST("AppendCompanyAddressToUser")
    @Retryable
    suspend fun appendCompanyAddress(
        @Body body: AppendCompanyAddressBody,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): Int

    /**
     * UpdateAddress
     * update existing user address
     * @param address the updated address
     * @param encryptedId the address owner's id
     */
    @POST("UpdateAddress")
    @Retryable
    suspend fun updateAddress(
        @Body address: AddressBody,
        @Query("encryptedUserId") encryptedId: String?,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): Int

    /**
     * Finds or suggests street names based on a search query.
     *
     * @param query The search text or keyword for the street names, provided by the user.
     * @param parentId The id of the parent entity in which to search for street names.
     *
     * @return A [List] that contains the street names matching the query.
     */
    @GET("StreetNameAutoComplete")
    suspend fun searchStreetNames(
        @Query("q") query: String,
        @Query("parentId") parentId: Int,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): List<Street>
    /**
     * Auto-completes a city name based on the user's input query.
     *
     * @param query The search text provided by the user, used to suggest or refine city names.
     *
     * @return A [List] that contains the city names matching the query.
     */
    @GET("CityNameAutoComplete")
    suspend fun searchCityNames(
        @Query("q") query: String,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): List<City>

    /**
     * The query name is "addressID", with a capital ID, unlike the camelCase names of the other
     * parameters. A null encryptedUserId drops that parameter from the request.
     */
    @GET("GetUserAddress")
    @Retryable
    suspend fun getUserAddress(
        @Query("addressID") addressId: String,
        @Query("encryptedUserId") encryptedUserId: String?,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): UserAddress

    /**
     * Remove user address
     * @param addressForDelete the address to remove
     * @param encryptedUserId the address owner's id
     */

    @POST("RemoveAddress")
    @Retryable
    suspend fun removeAddress(
        @Body addressForDelete: AddressForDelete,
        @Query("encryptedUserId") encryptedUserId: String?,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): ApiResponse<Int, ErrorBody>

    /**INSERT A NEW ADDRESS TO USER ACCOUNT*/
    @POST("InsertAddress")
    @Retryable
    suspend fun insertAddress(
        @Body address: AddressBody,
        @Query("encryptedUserId") encryptedId: String?,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): Int

    /**
     * The extension below sits in the companion, so callers must import it from there to use the
     * short form.
     */
    companion object {

        /**
         * Gets a user address by its id, with an empty encrypted user id
         */

        suspend fun UserAddressApi.getUserAddress(addressId: String): UserAddress {
            // An empty string, not null, is passed, so Retrofit still sends encryptedUserId with
            // an empty value.
            return getUserAddress(
                addressId = addressId,
                encryptedUserId = "",
                params = ParamsProvider.defaultParams()
            )
        }
    }
}
