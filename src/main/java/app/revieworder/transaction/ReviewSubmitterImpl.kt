/*
 * Routes a review body to the repository call that matches its concrete type: plain reviews are
 * submitted, and restaurant reviews are upserted.
 */
package app.revieworder.transaction

import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import app.network2.NetworkConnectivityInterceptor.NoNetworkException as NetworkException
import revieworder.repo.ReviewOrderRepo

class ReviewSubmitterImpl(
    private val source: ReviewOrderRepo
) : ReviewSubmitter {
    @Throws(NetworkException::class)
    override suspend fun submit(body: BaseReviewBody) {
        // If the body is of neither type, no repository call is made.
        when (body) {
            is ReviewBody -> source.submitReview(body)
            is RestaurantReviewBody -> source.upsertReview(body)
        }
    }
}
