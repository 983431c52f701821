package app.order.usecases

/**
 * Fetches the active order banners.
 */
interface FetchActiveOrderBannersContract {

    /**
     * With no result, an implementation can only report or throw failures.
     */
    suspend fun fetchActiveOrderBanners()
}
