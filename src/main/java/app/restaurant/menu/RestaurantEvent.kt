/*
 * Events for navigating back or for a dialog outcome. Cancelled and Confirmed are plain classes,
 * so every instance is distinct by identity, unlike the Dismissed singleton.
 */
package app.restaurant.menu

sealed class RestaurantEvent {
    object RestaurantEventNavigateBack : RestaurantEvent()

    sealed class RestaurantDialog : RestaurantEvent() {
        data class General(val message: String, val showPermitCode: Boolean) : RestaurantDialog()
        class RestaurantDialogCancelled : RestaurantDialog()
        class RestaurantDialogConfirmed : RestaurantDialog()
        object RestaurantDialogDismissed : RestaurantDialog()
    }
}
