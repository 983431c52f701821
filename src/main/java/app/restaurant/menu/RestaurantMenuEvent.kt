/*
 * Defines every event the restaurant menu screen can send. Events that carry no data are singleton
 * objects, and events with a payload are data classes compared by value. A few payload-free events
 * are plain classes, so each instance is distinct. Handlers can branch on the sealed type
 * exhaustively.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

sealed interface RestaurantMenuEvent {
  object OnRetry : RestaurantMenuEvent
  object OnRefresh : RestaurantMenuEvent
  object OnScreenClosed : RestaurantMenuEvent
  object OnSortChanged : RestaurantMenuEvent
  object OnFilterChanged : RestaurantMenuEvent
  /**
   * Being a plain class rather than an object or data class, each instance equals only itself, so
   * two of these events never compare equal.
   */
  class OnDeliveryRulesLoaded : RestaurantMenuEvent
  object OnErrorDismissed : RestaurantMenuEvent
  object OnBottomSheetDismissed : RestaurantMenuEvent
  class OnBackClicked : RestaurantMenuEvent
  object OnAddressClicked : RestaurantMenuEvent
  object OnSearchClicked : RestaurantMenuEvent
  object OnCartClicked : RestaurantMenuEvent
  class OnCartOpened : RestaurantMenuEvent
  object OnPromoCodeClicked : RestaurantMenuEvent
  object OnInfoClicked : RestaurantMenuEvent
  object OnFavoriteClicked : RestaurantMenuEvent
  object OnShareClicked : RestaurantMenuEvent
  object OnHelpClicked : RestaurantMenuEvent
  object OnBannerClicked : RestaurantMenuEvent
  object OnSeeAllClicked : RestaurantMenuEvent

  /**
   * Carries the arguments the screen was opened with.
   */
  data class OnRestaurantCreated(
    val args: RestaurantArgs,
  ) : RestaurantMenuEvent

  class OnPageLoaded : RestaurantMenuEvent
  class OnTermsAccepted : RestaurantMenuEvent
  class OnLoginClicked : RestaurantMenuEvent

  /**
   * Carries the dialog event the code is to be applied against.
   */
  data class OnUseCodeClicked(
    val orderValidation: RestaurantEvent.RestaurantDialog
  ) : RestaurantMenuEvent

  data class OnReorderClicked(
    val order: RestaurantOrderHistoryOrder
  ) : RestaurantMenuEvent

  data class OnCategoryClicked(
    val category: CategoryMenuItem,
  ) : RestaurantMenuEvent

  data class OnDishClicked(
    val dish: Dish,
  ) : RestaurantMenuEvent

  /**
   * Carries dishes already split into available and unavailable lists, together with the rule they
   * were checked under. The restaurant and order time may be null, so handlers must cope without
   * them.
   */
  data class ProcessUnavailableDishes(
    val availableDishes: List<Dish>,
    val unavailableDishes: List<Dish>,
    val ruleType: DeliveryRuleBase,
    val restaurant: RestaurantData?,
    val orderTime: OrderTime?
  ) : RestaurantMenuEvent

  /**
   * The rule may be null. pageSource defaults to "menu", so callers on the menu page can leave it
   * out.
   */
  data class OnOrderTypePickerClicked(
    val orderTypeRuleItem: DeliveryRuleBase?,
    val pageSource: String = "menu"
  ) : RestaurantMenuEvent

  /**
   * Defaults to true, so sending the event with no argument marks the sheet as shown.
   */
  data class UpdateClosedResBottomSheetShowed(
    val isShowed: Boolean = true
  ) : RestaurantMenuEvent

  data class OnRestaurantDiscountClicked(
    val couponId: Int
  ) : RestaurantMenuEvent

  /**
   * resetRuleType defaults to false, so the event only sets the rule unless a reset is asked for.
   */
  data class SetCurrentRuleType(
    val orderTypeRuleItem: PickupRule,
    val resetRuleType: Boolean = false
  ) : RestaurantMenuEvent
}
