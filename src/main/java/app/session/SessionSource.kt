package app.session

import app.network.ApiResponse
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse

/**
 * Fetches the marketing banners for a location.
 */
interface SessionSource {
    suspend fun fetchBanner(lat: Double, long: Double, cityId: Int): ApiResponse<IxdeTraResponse?, *>
}
