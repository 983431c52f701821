/*
 * Its fetch delegates to the repository's clearReviews call.
 */
package app.revieworder.transaction

import revieworder.repo.ReviewOrderRepo

class RunRepositoryAction(private val delegate: ReviewOrderRepo) : LastTransactionSuspendCall {
    override suspend fun fetch() {
        delegate.clearReviews()
    }
}
