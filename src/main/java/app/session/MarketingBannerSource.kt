package app.session

import app.network.ApiResponse
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse

/** Fetches the marketing banners for a location from [MarketingBannerApi]. */
class MarketingBannerSource(private val api: MarketingBannerApi) : SessionSource {
    override suspend fun fetchBanner(lat: Double, long: Double, cityId: Int): ApiResponse<IxdeTraResponse?, *> =
        api.getMarketingBanners(cityId, lat, long)
}
