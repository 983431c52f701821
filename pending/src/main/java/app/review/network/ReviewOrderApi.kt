package app.review.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse
import hi0.a_2
import hi0.o_2
import hi0.u_2
import np.d_2
import app.annotations.b_2

/**
 * Unlike the ReviewApi calls, both methods here also carry the b_2 annotation.
 */
interface ReviewOrderApi {

    @o_2("GetLastTransactionWithoutReview")
    @b_2
    suspend fun getLastTransactionWithoutReview(@u_2 params: Map<String, String>): d_2<TransactionForReviewResponse, ErrorBody>

    /**
     * Takes the same params map as the call above, plus the review body.
     */
    @o_2("UpsertRestaurantReview")
    @b_2
    suspend fun upsertRestaurantReview(@a_2 restaurantReviewBody: RestaurantReviewBody, @u_2 params: Map<String, String>): d_2<Int, ErrorBody>
}
