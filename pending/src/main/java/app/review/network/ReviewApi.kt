package app.review.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import hi0.a_2
import hi0.o_2
import hi0.u_2
import np.d_2

interface ReviewApi {

    @o_2("UpdateReview")
    suspend fun updateReview(@a_2 reviewBody: ReviewBody, @u_2 params: Map<String, String>): d_2<Int, ErrorBody>

    /**
     * Same body and params as updateReview; only the path string differs.
     */
    @o_2("savereview")
    suspend fun saveReview(@a_2 reviewBody: ReviewBody, @u_2 params: Map<String, String>): d_2<Int, ErrorBody>

}
