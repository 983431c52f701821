package app.menu.usecases

import app.flowstate.UiResult

interface MenuItemUpdater {
    /**
     * Reorders the given order of the restaurant; the result reports success or the failure.
     */
    suspend fun updateMenuItem(orderId: Int, addressId: Int, restaurantId: Int): UiResult
}
