/*
 * Declares the suspend reorder operation, which refills the cart from a past order and wraps the
 * CompleteReorder in a Result2.
 */
package app.reorder2

import app.flowstate.Result2
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import reorder.CompleteReorder

interface ReorderApi {
    suspend fun performReorder(
        orderHistoryDetails: OrderHistoryDetails,
        useCache: Boolean,
        onlyAvailable: Boolean,
    ): Result2<CompleteReorder>
}
