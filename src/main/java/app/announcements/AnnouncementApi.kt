/*
 * Declares a Retrofit endpoint that fetches system announcements for a location and delivery
 * method, wrapping either the parsed response or an error body in ApiResponse.
 */
package app.announcements

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse

import retrofit2.http.GET
import retrofit2.http.Query

import app.network.ApiResponse

interface AnnouncementApi {

    /**
     * Get SystemAnnouncement
     */
    @GET("v1/Announcements")
    suspend fun getAnnouncements(
        @Query("cityId") addressId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("deliveryMethod") deliveryMethod: String,
    ): ApiResponse<SystemAnnouncementResponse, ErrorBody>
}
