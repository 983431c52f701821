/*
 * Wraps a menu effect as the screen's only navigation type.
 */
package app.restaurant.menu

import app.groceries.menu.MenuEffect

sealed interface RestaurantNavigation {
  data class Navigation(
    val destination: MenuEffect
  ) : RestaurantNavigation
}
