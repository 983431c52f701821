package app.menu.usecases

import app.flowstate.UiResult

interface MenuItemUpdater {
    /**
     * Reorders the given order of the restaurant; the result reports success or the failure.
     */
    suspend fun updateMenuItem(collectionId: Int, orderId: Int, restaurantId: Int): UiResult
}
