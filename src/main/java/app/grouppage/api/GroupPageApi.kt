/*
 * Retrofit interface for a suspend GET to GetRestaurantsByGroupId. It sends groupId, latitude,
 * longitude and any extra additionalQueryParams pairs as query parameters and returns a
 * GroupPageResponse.
 */
package app.grouppage.api

import app.annotations.RequestMarker
import com.alvora.tbapp.features.grouppage.models.GroupPageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GroupPageApi {

    @GET("GetRestaurantsByGroupId")
    @RequestMarker
    suspend fun getRestaurantsByGroup(
        @Query("groupId") groupId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @QueryMap additionalQueryParams: Map<String, String>
    ): GroupPageResponse
}
