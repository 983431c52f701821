/*
 * Chooses the illustration and message for the empty order-method picker and writes them into two
 * Compose states that the caller owns and reads. A delivery rule, or the DELIVERY state when there
 * is no rule, picks the delivery artwork. Its text then depends on whether the restaurant's
 * availability is ClosedOrders. A pickup rule, or the PICKUP state, picks the pickup artwork and
 * text.
 */
package app.orderoptions.picker

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import delivery.rules.DeliveryRuleBase

/**
 * Keeps no state of its own. Each update call overwrites illustrationRes and message, and
 * composables reading those states recompose from the new values.
 */
class EmptyStateUpdater(
    private val rule: DeliveryRuleBase?,
    private val restaurantData: RestaurantData,
    private val context: Context,
    private val state: OrderMethodState?,
    private val illustrationRes: MutableIntState,
    private val message: MutableState<String>
) {

    /**
     * A non-null rule that is neither a DeliveryRulesItem nor a PickupRule matches no branch, so
     * both states keep their previous values.
     */
    fun update() {
        when {
            rule != null && rule is DeliveryRulesItem -> {
                illustrationRes.intValue = R.drawable.delivey_unavailable_illustration

                // A restaurant closed for orders gets the out-of-delivery-area title; any other
                // availability gets the not-available-now text.
                if (restaurantData.toAvailability() == OrderTypeState.ClosedOrders) {
                    message.value =
                        context.getString(R.string.closed_restaurant_bottom_out_of_delivery_area_title)
                } else {
                    message.value =
                        context.getString(R.string.closed_bottom_sheet_delivery_not_available_now)
                }
            }

            rule != null && rule is PickupRule -> {
                illustrationRes.intValue = R.drawable.pickup_unavailable_illustration
                message.value = context.getString(R.string.closed_bottom_sheet_pickup_not_available_now)
            }

            rule == null -> {
                when (state) {
                    OrderMethodState.DELIVERY -> {
                        illustrationRes.intValue = R.drawable.delivey_unavailable_illustration

                        if (restaurantData.toAvailability() == OrderTypeState.ClosedOrders) {
                            message.value =
                                context.getString(R.string.closed_restaurant_bottom_out_of_delivery_area_title)
                        } else {
                            message.value =
                                context.getString(R.string.closed_bottom_sheet_delivery_not_available_now)
                        }
                    }

                    OrderMethodState.PICKUP -> {
                        illustrationRes.intValue = R.drawable.pickup_unavailable_illustration
                        message.value = context.getString(R.string.closed_bottom_sheet_pickup_not_available_now)
                    }

                    // With neither a rule nor a state nothing is written, so the caller's
                    // illustration stays at its initial 0 and nothing is shown.
                    null -> {}
                }
            }
        }
    }
}
