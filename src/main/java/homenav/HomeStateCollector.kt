/*
 * Turns each event from the home navigation view model into one action on the activity. The action
 * is a navigation through its session manager, a long snackbar, a new activity, or a change to the
 * view model's state. Most error events end in a snackbar built by show. The collector keeps no
 * state of its own, so each call reads the activity's binding, session manager and view model as
 * they are at that moment.
 */
package homenav

import app.extensions.navigateSafely
import app.home2.model.ViewModelEvents
import app.order.confirmation2.OrderConfirmationFragmentArgs
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.home.models.ScreenType
import com.google.android.material.snackbar.Snackbar
import android.content.Intent

/** Carries out on the home screen what the home navigation view model asks for. */
class HomeStateCollector(private val activity: HomeNavigationActivity) : suspend (ViewModelEvents) -> Unit {
    override suspend fun invoke(event: ViewModelEvents) {
        when (event) {
            // A found address needs no action here.
            ViewModelEvents.LocationAddressFound -> Unit
            ViewModelEvents.LocationAddressNotFound ->
                activity.sessionManager.navigateSafely(R.id.add_location_nav_graph)
            ViewModelEvents.NetworkError -> activity.locationViewModel.showNetworkError()
            // Like this event, a GeneralError whose message is null or empty falls back to the
            // general error text.
            ViewModelEvents.LocationError -> show(activity.getString(R.string.error_message_general))
            ViewModelEvents.UpdateUserDetailsRequired ->
                show(activity.getString(R.string.page_home_update_user_details_required_error))
            ViewModelEvents.PasswordResetRequired -> show(activity.getString(R.string.reset_password_needed_error))
            is ViewModelEvents.GeneralError ->
                show(event.message?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.error_message_general))
            is ViewModelEvents.MoneyCardActivationRequired ->
                activity.startActivity(Intent(activity, MoneyCardsManagementActivity::class.java))
            is ViewModelEvents.OnAccountDeepLinkClicked ->
                activity.locationViewModel.updateNavBarSelectedItem(HomeNavigationBottomNavigationBarType.MY_ACCOUNT)
            is ViewModelEvents.OnOrderSuccessDeepDeepLinkClicked -> event.orderSuccessDeepLink?.orderId?.let { orderId ->
                activity.setScreenType(ScreenType.FULL)
                // When the deep link or its order id is missing, this event does nothing.
                // Otherwise the screen switches to FULL before the order confirmation graph opens
                // with the order id as its argument.
                activity.sessionManager.navigate(
                    R.id.complete_order_nav_graph,
                    OrderConfirmationFragmentArgs(orderId.toInt()).toBundle(),
                )
            }
        }
    }

    /**
     * Every snackbar here is anchored to the activity's root view and stays for
     * Snackbar.LENGTH_LONG.
     */
    private fun show(message: String) {
        Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
