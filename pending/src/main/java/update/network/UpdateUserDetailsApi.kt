package update.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsResponse
import com.alvora.tbapp.features.activation.update.models.UserAdvertisementIdBody
import je0.h0_2
import np.d_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UpdateUserDetailsApi {

    @PUT("v1/User/Details")
    suspend fun updateUserDetails(
        @Header("session-token") sessionToken: String,
        @Body requestBody: UpdateUserDetailsBody
    ): d_2<UpdateUserDetailsResponse, ErrorBody>

    @DELETE("v1/User")
    suspend fun deleteUser(
        @Header("session-token") sessionToken: String
    ): d_2<Boolean, ErrorBody>

    @PATCH("v1/User/MarketingSubscriptionPreferences/{wantPromotions}")
    suspend fun updateMarketingSubscription(
        @Path("wantPromotions") wantPromotions: Boolean
    ): d_2<h0_2, ErrorBody>

    @PUT("v1/User/Advertisements")
    suspend fun updateAdvertisements(
        @Body request: UserAdvertisementIdBody
    ): d_2<Boolean, ErrorBody>

    @PUT("v1/User/Password")
    suspend fun updatePassword(
        @Header("session-token") sessionToken: String,
        @Query("password") password: String
    ): d_2<Boolean, ErrorBody>
}
