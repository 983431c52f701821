/*
 * Sealed screen events; the only case carries order review navigation arguments.
 */
package app.billing.transactioninfo

import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs

sealed class TransactionInfoEvent {

    data class NavigateToReview(val orderReviewArgs: OrderReviewArgs) : TransactionInfoEvent()
}
