/*
 * Implements ReviewOrderRepo over two review APIs, a local review DAO and the user data source.
 * Remote calls run on the network dispatcher, and local reads and writes run on the io dispatcher.
 * API errors are rethrown by the suspend methods, while fetchLastOrderWithoutReview returns them
 * as a Result.
 */
package revieworder.repo

import app.network.extensions.isSuccess
import app.config3.ParamsProvider
import coroutines.CoroutineDispatchers
import app.errors5.ConfigException
import app.extensions.safeCall
import app.extensions.toResult
import app.flowstate.Result2 as Result
import app.logging2.Logger2.logDebug
import app.network.ApiResponse
import app.review.network.ReviewApi
import app.review.network.ReviewOrderApi
import app.revieworder.data.ReviewOrderDao
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import kotlinx.coroutines.withContext

class ReviewOrderRepository(
    private val reviewApi: ReviewApi,
    private val restaurantReviewApi: ReviewOrderApi,
    private val accountModule: UserDataSource,
    private val reviewCache: ReviewOrderDao,
    private val dispatchers: CoroutineDispatchers,
) : ReviewOrderRepo {

    override suspend fun upsertReview(
        body: RestaurantReviewBody,
    ) {
        val apiResponse = withContext(dispatchers.network) {
            restaurantReviewApi.upsertRestaurantReview(body, params = ParamsProvider.defaultParams())
        }
        when (apiResponse) {
            is ApiResponse.Success -> {
                logDebug("UpsertRestaurantReview Success")
            }
            is ApiResponse.Error -> {
                throw apiResponse.error
            }
        }

    }

    @Throws(ConfigException::class)
    override suspend fun submitReview(
        body: ReviewBody,
    ) {
        // Submission needs a signed-in user; without one it fails with ConfigException before any
        // network call.
        val user = withContext(dispatchers.io) {
            accountModule.getUser()
        } ?: throw ConfigException()
        body.encryptedUserId = user.encryptedID ?: ""

        val apiResponse = withContext(dispatchers.network) {
            when {
                // A positive reviewId means the review already exists on the server, so it is
                // updated; zero or negative saves a new one.
                body.reviewId > 0 ->
                    reviewApi.updateReview(body, params = ParamsProvider.defaultParams())

                else ->
                    reviewApi.saveReview(body, params = ParamsProvider.defaultParams())
            }
        }

        when (apiResponse) {
            is ApiResponse.Success -> {
                val reviewId = apiResponse.data
                // The caller's body is changed in place and then cached: ranking 3 is stored as 6,
                // with the id the server returned.
                if (reviewId > 0) {
                    body.reviewId = reviewId
                    body.ranking = body.ranking * 2
                    reviewCache.insertReview(body)
                    return
                }
                // A success carrying a non-positive id is treated as failure, so nothing is
                // cached.
                throw Exception()
            }
            is ApiResponse.Error -> {
                throw apiResponse.error
            }
        }
    }


    override suspend fun clearReviews() {
        withContext(dispatchers.io) {
            reviewCache.clearReviews()
        }
    }

    override suspend fun fetchOrderReview(orderId: Int) =
        withContext(dispatchers.io) {
            reviewCache.getByTransactionId(orderId)
        }

    override suspend fun fetchLastOrderWithoutReview() = safeCall {
        val response = withContext(dispatchers.network) {
            restaurantReviewApi.getLastTransactionWithoutReview(params = ParamsProvider.defaultParams())
        }
        when {
            // Success keeps the possibly null data as it is; any other response is converted by
            // toResult.
            response is ApiResponse.Success -> Result.Success(response.data)
            else -> response.toResult()
        }
    }

}
