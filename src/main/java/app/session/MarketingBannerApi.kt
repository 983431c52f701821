package app.session

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The marketing banners for a location, beside the announcements on the same backend. */
interface MarketingBannerApi {

    @GET("v1/MarketingBanners")
    suspend fun getMarketingBanners(
        @Query("cityId") cityId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): ApiResponse<IxdeTraResponse, ErrorBody>
}
