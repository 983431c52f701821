/*
 * Converts a Restaurant or a RestaurantData into an OrderTypeState. The Restaurant version checks
 * its subtype first, then opening hours, then the temporary closing reason. The RestaurantData
 * version branches on the selected route. Both map the same five closing-reason strings to the
 * same results, and any other non-empty reason gives FutureOrdersLoading. The delivery route also
 * reads the current date to compare against the available future dates.
 */
package app.restaurant.menu

import app.restaurant.menu.OrderTypeState.FutureOrdersState
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersAvailability
import app.restaurant.menu.OrderTypeState.OpenOrders
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.restaurants.models.restaurant.SittingRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import app.restaurant.ordering.canScheduleOrder
import datetime.DeliveryDateTime

/**
 * Check order matters. A sitting restaurant is open whatever its hours, and a delivery restaurant
 * with an empty start time gets FutureOrdersNone before its hours are looked at.
 */
internal fun Restaurant.toAvailability(): OrderTypeState {
  if (this is SittingRestaurant) return OrderTypeState.OpenOrders(false)
  // The == true test means a null activityTimes or startTime skips this branch.
  if (this is DeliveryRestaurant && this.activityTimes?.startTime?.isEmpty() == true) {
    return FutureOrdersState.FutureOrdersNone
  }

  // When activityTimes is null, the code falls through to the closing-reason checks.
  if (this.activityTimes?.isCurrentlyOpen == true) {
    return OpenOrders(canScheduleOrder = canScheduleOrder())
  }

  // Only with no closing reason does scheduling decide the result. If scheduling is not possible
  // the result is FutureOrdersUnknown. Otherwise an empty futureOrderBeginTime gives
  // FutureOrdersOnly with that value, and any other value gives ClosedOrders.
  if (tempClosedReason.isEmpty()) {
    return if (canScheduleOrder()) {
      if (futureOrderBeginTime.isEmpty()) {
        FutureOrdersState.FutureOrdersOnly(
          futureStartTime = futureOrderBeginTime
        )
      } else {
        OrderTypeState.ClosedOrders
      }
    } else {
      FutureOrdersState.FutureOrdersUnknown
    }
  }

  // Maps the temporary closing reason to its availability state
  return when (tempClosedReason) {
    "RestaurantClosedToday" ->
      FutureOrdersAvailability.FutureOrdersUnavailable

    "MenuNotUpdated" ->
      FutureOrdersAvailability.FutureOrdersEmpty

    "RestaurantIsBusy" ->
      FutureOrdersAvailability.FutureOrdersAvailable

    "NoMessengers" ->
      FutureOrdersAvailability.FutureOrdersError

    else -> FutureOrdersAvailability.FutureOrdersLoading
  }
}

/**
 * Pickup and delivery consult tempClosedReason first. Sitting depends only on isTerminalEnabled.
 */
internal fun RestaurantData.toAvailability(): OrderTypeState {
  return when (this.selectedRoute) {
    SelectedRoute.PICKUP -> {
      if (this.tempClosedReason.isEmpty()) {
        // A null or inactive pickup rule gives FutureOrdersUnknown.
        if (this.pickupRule?.isActiveNow == true) {
          OrderTypeState.OpenOrders(false)
        } else OrderTypeState.FutureOrdersState.FutureOrdersUnknown
      } else {
        // This return exits the function directly, using the same mapping as the Restaurant
        // version.
        return when (this.tempClosedReason) {
          "RestaurantClosedToday" -> FutureOrdersAvailability.FutureOrdersUnavailable
          "MenuNotUpdated" -> FutureOrdersAvailability.FutureOrdersEmpty
          "RestaurantIsBusy" -> FutureOrdersAvailability.FutureOrdersAvailable
          "NoMessengers" -> FutureOrdersAvailability.FutureOrdersError
          else -> FutureOrdersAvailability.FutureOrdersLoading
        }
      }
    }

    SelectedRoute.DELIVERY -> {
      if (this.tempClosedReason.isEmpty()) {
        // An empty rule list gives FutureOrdersNone without checking any dates.
        if (this.deliveryRules.isNotEmpty()) {
          // Only an active Pool or Asap rule counts as open. Active rules of any other type do
          // not.
          val hasOpenRules = this.deliveryRules.any {
            (it.type == DeliveryRuleType.Pool && it.isActiveNow) ||
                (it.type == DeliveryRuleType.Asap && it.isActiveNow)
          }
          if (hasOpenRules) {
            // Scheduling is allowed when any Future rule exists, whether or not it is active.
            OpenOrders(
              canScheduleOrder = this.deliveryRules.any {
                it.type == DeliveryRuleType.Future
              }
            )
          } else {
            // The return inside forEach ends the whole function at the first Future rule, so any
            // later rules are ignored. With no Future rule, the result is FutureOrdersUnknown.
            this.deliveryRules.forEach { item ->
              if (item.type == DeliveryRuleType.Future) {
                // Today's date, in the same format as the available future dates
                val today = DeliveryDateTime(DeliveryDateTime()).format("dd/MM/yyyy")
                // If any available date string equals today's string, the result is ClosedOrders.
                if (this.availableFutureDatesAndTimes.any { it.date == today }) {
                  return OrderTypeState.ClosedOrders
                }
                // Otherwise the start time is the first value in the first date's timesMap. It is
                // null when either the list or the map is empty.
                return OrderTypeState.FutureOrdersState.FutureOrdersOnly(
                  this.availableFutureDatesAndTimes.firstOrNull()?.timesMap?.values?.firstOrNull()
                )
              }
            }
            OrderTypeState.FutureOrdersState.FutureOrdersUnknown
          }
        } else {
          OrderTypeState.FutureOrdersState.FutureOrdersNone
        }
      } else {
        when (this.tempClosedReason) {
          "RestaurantClosedToday" -> FutureOrdersAvailability.FutureOrdersUnavailable
          "MenuNotUpdated" -> FutureOrdersAvailability.FutureOrdersEmpty
          "RestaurantIsBusy" -> FutureOrdersAvailability.FutureOrdersAvailable
          "NoMessengers" -> FutureOrdersAvailability.FutureOrdersError
          else -> FutureOrdersAvailability.FutureOrdersLoading
        }
      }
    }

    // Closing reasons are not consulted for sitting.
    SelectedRoute.SITTING -> if (this.isTerminalEnabled) {
      OrderTypeState.OpenOrders(false)
    } else {
      FutureOrdersState.FutureOrdersUnknown
    }
  }
}
