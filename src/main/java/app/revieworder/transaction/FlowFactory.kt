/*
 * Produces a flow of a reviewable transaction, where null means there is none.
 */
package app.revieworder.transaction

import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse
import kotlinx.coroutines.flow.Flow

interface FlowFactory {
    operator fun invoke(): Flow<TransactionForReviewResponse?>
}
