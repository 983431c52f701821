/*
 * Declares the Retrofit endpoints for changing or deleting the current user's account. Each call
 * is a suspend function returning ApiResponse, which carries either the typed success body or an
 * ErrorBody. Only some calls send the session-token header.
 */
package update.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsResponse
import com.alvora.tbapp.features.activation.update.models.UserAdvertisementIdBody

import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface UpdateUserDetailsApi {

    /**
     * Replaces the stored details with the request body and returns the server's updated-details
     * response.
     */
    @PUT("v1/User/Details")
    suspend fun updateUserDetails(
        @Header("session-token") sessionToken: String,
        @Body requestBody: UpdateUserDetailsBody
    ): ApiResponse<UpdateUserDetailsResponse, ErrorBody>

    @DELETE("v1/User")
    suspend fun deleteUser(
        @Header("session-token") sessionToken: String
    ): ApiResponse<Boolean, ErrorBody>

    /**
     * Retrofit puts the Boolean into the URL as its text form, true or false.
     */
    @PATCH("v1/User/MarketingSubscriptionPreferences/{wantPromotions}")
    suspend fun updateMarketingSubscription(
        @Path("wantPromotions") wantPromotions: Boolean
    ): ApiResponse<Unit, ErrorBody>

    @PUT("v1/User/Advertisements")
    suspend fun updateAdvertisements(
        @Body request: UserAdvertisementIdBody
    ): ApiResponse<Boolean, ErrorBody>

    /**
     * The plain String password is written as the whole request body by the configured converter.
     */
    @PUT("v1/User/Password")
    suspend fun updatePassword(
        @Header("session-token") sessionToken: String,
        @Body password: String
    ): ApiResponse<Boolean, ErrorBody>
}
