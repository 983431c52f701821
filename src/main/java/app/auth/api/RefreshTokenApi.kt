/*
 * Retrofit interface with one suspending POST that sends the token in a RefreshToken header and
 * returns an ApiResponse typed by RefreshTokenResponse and ErrorBody.
 */
package app.auth.api

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.auth.models.RefreshTokenResponse
import app.network.ApiResponse
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshTokenApi {

    @POST("v1/Authentication/RefreshToken")
    suspend fun refreshToken(@Header("RefreshToken") refreshToken: String): ApiResponse<RefreshTokenResponse, ErrorBody>
}
