/*
 * Immutable value bundling a reorder response with the target restaurant id, selected route and
 * optional user address.
 */
package reorder

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.reorder.models.ReorderResponse

data class CompleteReorder(val reorderResponse: ReorderResponse, val address: UserAddress?, val restaurantId: Int, val selectedRoute: Int)
