/*
 * Sends a review body; implementations may throw the no-network exception while suspended.
 */
package app.revieworder.transaction

import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import app.network2.NetworkConnectivityInterceptor.NoNetworkException as NetworkException

interface ReviewSubmitter {
    @Throws(NetworkException::class)
    suspend fun submit(body: BaseReviewBody)
}
