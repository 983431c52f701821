/*
 * Chooses what the bottom sheet says when a restaurant or store cannot take the current order, and
 * publishes that choice as screen state. buildSheet maps the future-orders status, the
 * restaurant's pickup and delivery rules, the user's selected route and the business type to a
 * ClosedRestaurantBottomSheetParams. It then wraps the params in OrderScreenState.RestaurantClosed
 * and hands them to dispatch. dispatch is the only writer of the private store, and state exposes
 * that store read-only. Every text comes from the Context given at construction.
 */
package app.groceries.ui

import android.content.Context
import app.restaurant.closedsheet.ClosedRestaurantBottomSheetParams
import app.restaurant.menu.OrderTypeState.FutureOrdersState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.views.compose.components.closed.ClosedRestaurantType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClosedRestaurantSheet(
    private val context: Context,
) {
    /**
     * The store starts as Loading, and only dispatch changes it after that.
     */
    private val store = MutableStateFlow<OrderScreenState>(OrderScreenState.Loading)

    /** The latest state, which the menu's sheet shows (nothing while Loading). */
    val state: StateFlow<OrderScreenState> get() = store

    /**
     * Picks one of several sheet variants and publishes it, always with the primary button's
     * progress indicator off. A null restaurantData is allowed; it never matches the pickup or
     * delivery checks and so ends in a temporarily-closed variant.
     */
    fun buildSheet(
        status: FutureOrdersState,
        restaurantData: RestaurantData?,
        businessType: String,
    ) {
        val bottomSheetParams =
            when (status) {
                // With no future orders possible, the sheet explains that the location is out of
                // delivery range. It offers pickup only if the restaurant has a pickup rule.
                FutureOrdersState.FutureOrdersNone -> {
                    // A null restaurantData counts as having no pickup rule here.
                    if (restaurantData?.pickupRule != null) {
                        ClosedRestaurantBottomSheetParams(
                            imageResource = R.drawable.not_delivering_to_location_illustration,
                            title = context.getString(R.string.closed_restaurant_bottom_out_of_delivery_area_title),
                            subtitle =
                                context.getString(
                                    R.string.closed_store_bottom_sheet_out_of_delivery_area_with_pickup_message,
                                ),
                            primaryButtonText = context.getString(R.string.closed_store_bottom_sheet_order_pickup_button),
                            secondaryButtonText =
                                context.getString(
                                    R.string.closed_store_bottom_sheet_back_to_business_list_button,
                                ),
                            closedRestaurantType = ClosedRestaurantType.PICKUP_ONLY,
                        )
                    } else {
                        // Only a primary button text is given, so this variant leaves
                        // secondaryButtonText and closedRestaurantType to the class defaults.
                        ClosedRestaurantBottomSheetParams(
                            imageResource = R.drawable.not_delivering_to_location_illustration,
                            title = context.getString(R.string.closed_restaurant_bottom_out_of_delivery_area_title),
                            subtitle = context.getString(R.string.closed_restaurant_bottom_out_of_delivery_area_message),
                            primaryButtonText =
                                context.getString(
                                    R.string.closed_store_bottom_sheet_back_to_business_list_button,
                                ),
                        )
                    }
                }
                FutureOrdersState.FutureOrdersUnknown -> {
                    // If restaurantData or selectedRoute is null, both values are null. Neither
                    // then equals true, and the code falls through to the last else branch.
                    val isUserPickup = restaurantData?.selectedRoute?.isPickup()
                    val isUserDelivery = restaurantData?.selectedRoute?.isDelivery()

                    if (isUserPickup == true) {
                        // Elvis binds tighter than ||, so each side defaults to false on its own.
                        // The result is true when any delivery rule is active now or any rule
                        // counts as a future rule.
                        val hasFutureDeliveryRules =
                            restaurantData?.deliveryRules?.any { it.isActiveNow } ?: false ||
                                (restaurantData?.deliveryRules?.any { DeliveryRuleUtils.isFutureRule(it) } ?: false)
                        // For example, a pickup user at a restaurant with one active delivery rule
                        // is offered delivery instead. With no delivery rules at all, the sheet
                        // shows the temporarily-closed variant.
                        if (hasFutureDeliveryRules) {
                            ClosedRestaurantBottomSheetParams(
                                imageResource = R.drawable.delivery_only_illustration,
                                title = context.getString(R.string.closed_bottom_sheet_unavailable_pickup_title),
                                subtitle = context.getString(R.string.closed_restaurant_bottom_unavailable_pickup_message),
                                primaryButtonText = context.getString(R.string.closed_store_bottom_sheet_order_delivery_button),
                                secondaryButtonText =
                                    context.getString(
                                        R.string.closed_store_bottom_sheet_back_to_business_list_button,
                                    ),
                                closedRestaurantType = ClosedRestaurantType.DELIVERY_ONLY,
                            )
                        } else {
                            // The title and primary text use restaurant wording only when
                            // businessType equals BusinessType.RESTAURANT.type. Any other string,
                            // including an empty one, gets store wording.
                            ClosedRestaurantBottomSheetParams(
                                imageResource = R.drawable.temp_closed_illustration,
                                title =
                                    if (businessType == BusinessType.RESTAURANT.type) {
                                        context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
                                    } else {
                                        context.getString(R.string.closed_store_bottom_sheet_temp_closed_title)
                                    },
                                subtitle = context.getString(R.string.closed_store_bottom_sheet_temp_closed_message),
                                primaryButtonText =
                                    if (businessType == BusinessType.RESTAURANT.type) {
                                        context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
                                    } else {
                                        context.getString(R.string.closed_store_bottom_sheet_temp_closed_primary_button_text)
                                    },
                            )
                        }
                    } else if (isUserDelivery == true) {
                        // Pickup is offered only when a pickup rule exists and is active now. The
                        // second operand reads pickupRule directly because the null check before
                        // it already passed.
                        if (restaurantData?.pickupRule != null && restaurantData.pickupRule.isActiveNow) {
                            ClosedRestaurantBottomSheetParams(
                                imageResource = R.drawable.pickup_only_illustration,
                                title = context.getString(R.string.closed_bottom_sheet_unavailable_delivery_title),
                                subtitle =
                                    context.getString(
                                        R.string.closed_store_bottom_sheet_unavailable_delivery_message,
                                    ),
                                primaryButtonText =
                                    context.getString(R.string.closed_store_bottom_sheet_order_pickup_button),
                                secondaryButtonText =
                                    context.getString(
                                        R.string.closed_store_bottom_sheet_back_to_business_list_button,
                                    ),
                                closedRestaurantType = ClosedRestaurantType.PICKUP_ONLY,
                            )
                        } else {
                            // A delivery user whose restaurant has no pickup rule, or only an
                            // inactive one, gets the temporarily-closed variant.
                            ClosedRestaurantBottomSheetParams(
                                imageResource = R.drawable.temp_closed_illustration,
                                title =
                                    if (businessType == BusinessType.RESTAURANT.type) {
                                        context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
                                    } else {
                                        context.getString(R.string.closed_store_bottom_sheet_temp_closed_title)
                                    },
                                subtitle = context.getString(R.string.closed_store_bottom_sheet_temp_closed_message),
                                primaryButtonText =
                                    if (businessType == BusinessType.RESTAURANT.type) {
                                        context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
                                    } else {
                                        context.getString(R.string.closed_store_bottom_sheet_temp_closed_primary_button_text)
                                    },
                            )
                        }
                    } else {
                        // This branch is reached when the selected route reports neither pickup
                        // nor delivery, or when the route is missing.
                        ClosedRestaurantBottomSheetParams(
                            imageResource = R.drawable.temp_closed_illustration,
                            title =
                                if (businessType == BusinessType.RESTAURANT.type) {
                                    context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
                                } else {
                                    context.getString(R.string.closed_store_bottom_sheet_temp_closed_title)
                                },
                            subtitle = context.getString(R.string.closed_store_bottom_sheet_temp_closed_message),
                            primaryButtonText =
                                if (businessType == BusinessType.RESTAURANT.type) {
                                    context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
                                } else {
                                    context.getString(R.string.closed_store_bottom_sheet_temp_closed_primary_button_text)
                                },
                        )
                    }
                }
                else -> {
                    // Any status other than FutureOrdersNone and FutureOrdersUnknown gets the
                    // temporarily-closed variant, regardless of restaurantData.
                    ClosedRestaurantBottomSheetParams(
                        imageResource = R.drawable.temp_closed_illustration,
                        title =
                            if (businessType == BusinessType.RESTAURANT.type) {
                                context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
                            } else {
                                context.getString(R.string.closed_store_bottom_sheet_temp_closed_title)
                            },
                        subtitle = context.getString(R.string.closed_store_bottom_sheet_temp_closed_message),
                        primaryButtonText =
                            if (businessType == BusinessType.RESTAURANT.type) {
                                context.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
                            } else {
                                context.getString(R.string.closed_store_bottom_sheet_temp_closed_primary_button_text)
                            },
                    )
                }
            }

        // showPrimaryBtnProgress is reset to false each time a sheet is built.
        dispatch(
            state =
                OrderScreenState.RestaurantClosed(
                    params = bottomSheetParams,
                    showPrimaryBtnProgress = false,
                ),
        )
    }

    fun dispatch(state: OrderScreenState) {
        // The new state replaces the current one. StateFlow compares values by equals, so a state
        // equal to the current one is not emitted to collectors again.
        store.value = state
    }
}
