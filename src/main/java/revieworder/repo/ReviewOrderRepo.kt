/*
 * Declares the review operations: upserting a restaurant review, submitting an order review that
 * may throw ConfigException, clearing and reading locally stored reviews by order id, and fetching
 * the latest unreviewed transaction wrapped in Result2.
 */
package revieworder.repo

import app.errors5.ConfigException
import app.flowstate.Result2
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse

interface ReviewOrderRepo {

    suspend fun upsertReview(body: RestaurantReviewBody)

    @Throws(ConfigException::class)
    suspend fun submitReview(body: ReviewBody)

    suspend fun clearReviews()

    suspend fun fetchOrderReview(orderId: Int): ReviewBody?

    suspend fun fetchLastOrderWithoutReview(): Result2<TransactionForReviewResponse?>
}
