/*
 * Error cause holding a reorder response together with order history details; as a data class, its
 * equality and copy use both fields.
 */
package app.reorder

import app.flowstate.ErrorCause
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.ReorderResponse

data class PartialReorderError(
    val reorderResponse: ReorderResponse,
    val order: OrderHistoryDetails
) : ErrorCause()
