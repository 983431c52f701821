/*
 * Supplies the current ordering state through a suspending callable.
 */
package app.menu.usecases

import app.restaurant.menu.OrderingState

fun interface RestaurantDataProvider {
    suspend operator fun invoke(): OrderingState
}
