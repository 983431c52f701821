/*
 * Defines the closed set of checkout events as a sealed interface, so a `when` over CheckoutAction
 * can be exhaustive without an else branch. Events with no arguments are declared either as
 * classes, where each instance is a separate value compared by identity, or as objects, where
 * every reference is the same singleton. Events with inputs are data classes compared by their
 * fields. Some events carry callbacks or helpers alongside their data, so the receiver can report
 * back to the sender.
 */
package checkout

import address.AddressDetails
import android.net.Uri
import app.checkout.DismissAndLaunchAction
import app.debug.screens.ShowFlagAction
import app.savedstate.ThreeDsFailureListener
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.payments.models.GooglePayModel
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import googlepay.GooglePayHelper

sealed interface CheckoutAction {
    /**
     * These are declared as classes with no fields, so two instances are never equal. A consumer
     * that drops a value equal to the previous one still sees every dispatch of these.
     */
    class OnPaymentMethodsDismissed                             : CheckoutAction
    class OnTermsClicked                                        : CheckoutAction
    class OnTipDialogDismissed                                  : CheckoutAction
    class OnPlaceholderDismissed                                : CheckoutAction
    class OnDishesUpdated                                       : CheckoutAction
    class OnPaymentSuggestionDismissed                          : CheckoutAction
    class OnCutleryDialogDismissed                              : CheckoutAction
    class RefreshCheckout                                       : CheckoutAction
    class ShowPaymentMethods                                    : CheckoutAction
    class ShowTipDialog                                         : CheckoutAction
    class SubmitOrder                                           : CheckoutAction

    /**
     * Objects are singletons, so every dispatch of one of these is the same value. Any
     * equality-based deduplication would merge back-to-back repeats.
     */
    object OnBackToCartClicked                                  : CheckoutAction
    object OnBackPressed                                        : CheckoutAction
    object OnRetryClicked                                       : CheckoutAction
    object OnOrderTimeClicked                                   : CheckoutAction
    object OnDishesAvailabilityRefreshed                        : CheckoutAction
    object OnScreenResumed                                      : CheckoutAction
    object OnAddPaymentConfirmed                                : CheckoutAction
    object ReloadDishes                                         : CheckoutAction

    class OnGooglePayLoaded                                     : CheckoutAction

    /**
     * Pairs the Google Pay result with the total amount, so both arrive together in a single
     * event.
     */
    data class UpdateGooglePayAndSubmitOrder(
        val googlePayData: GooglePayModel,
        val totalAmount: Double
    ): CheckoutAction

    /**
     * Occurs when GooglePay checkout cannot be processed.
     */
    data class OnGooglePayFailed(val errorMessage: String)      : CheckoutAction

    class OnGooglePayCancelled                                  : CheckoutAction

    data class OnRemovePaymentClicked(val payment: Payment)     : CheckoutAction
    data class OnCouponActionClicked(val screenSource: String, val textLink: String) : CheckoutAction
    data class OnAddOptionalPaymentClicked(
        val payment: Payment
    )                                                           : CheckoutAction

    /**
     * Occurs when the user clicks on the add payment cta.
     */
    data class OnAddPaymentClicked(
        val isGooglePlayAvailable: Boolean,
    ) : CheckoutAction

    /**
     * Occurs when the user selects a suggested payment.
     */
    data class OnPaymentSuggestionClicked(
        val payment: Payment
    ) : CheckoutAction

    /**
     * Occurs when the user changes the payment amount.
     * @param amount Updated payment amount.
     */
    data class OnPaymentAmountChanged(
        val payment: Payment,
        val amount: Double
    ) : CheckoutAction

    data class AddPlaceholderGooglePayPayment(val totalAmount: Double): CheckoutAction

    data class OnSubmitOrderClicked(val fullUserAddressDetails: AddressDetails): CheckoutAction
    /**
     * Delivers the GooglePayHelper together with the screen arguments; CheckoutInternalState keeps
     * an args field of the same CheckoutArgs type.
     */
    data class OnCheckoutCreated(val googlePayHelper: GooglePayHelper, val args: CheckoutArgs): CheckoutAction

    data class OnSubscriptionSwitchChange(val isChecked: Boolean): CheckoutAction
    data class OnTipUpdated(val amount: Double): CheckoutAction
    data class OnUserPhoneNumberChanged(val countryCode: String , val phoneNumber: String)  : CheckoutAction

    /**
     * The flag is phrased negatively: true means cutlery is not needed.
     */
    data class OnCutleryNeedClicked(val isNotNeeded: Boolean) : CheckoutAction

    /**
     * Carries the dishes already split into available and unavailable lists. The rule, restaurant
     * and order time may each be null, and onCompleted is a callback that travels with the event.
     */
    data class ProcessUnavailableDishes(
        val availableDishes: List<Dish>,
        val unavailableDishes: List<Dish>,
        val ruleType: DeliveryRuleBase?,
        val restaurant: RestaurantData?,
        val orderTime: OrderTime?,
        val onCompleted: DismissAndLaunchAction
    ): CheckoutAction

    /**
     * The uri is nullable. The success and failure callbacks and the failure message come with the
     * event so the outcome can be reported back to the sender.
     */
    data class StartThreeDsCheck(
        val uri: Uri?,
        val onThreeDsFlowSucceeded: ShowFlagAction,
        val onThreeDsFlowFailed: ThreeDsFailureListener,
        val failureMessage: String
    ): CheckoutAction

    class OnCheckoutDismissed: CheckoutAction
}
