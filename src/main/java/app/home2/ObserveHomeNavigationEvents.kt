/*
 * Collects the home activity's location view model navigation events while the activity is at
 * least STARTED, and turns each event into a screen change, snackbar, dialog or new activity.
 * repeatOnLifecycle cancels collection when the activity drops below STARTED and starts a fresh
 * collection when it returns, so nothing is handled while it is stopped. Deep links stored on the
 * activity before the view model reports OnReady are replayed at that point. Screens from other
 * navigation graphs are opened by starting NewGraphedActivity with a graph id extra and, where
 * needed, an argument bundle.
 */
package app.home2

import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.activation.ActivateMoneyCardFragmentArgs
import app.extensions.getCachedColor
import app.extensions.getCachedTypeface
import app.extensions.dpToPx
import app.extensions.navigateFromActivity
import app.order.confirmation2.OrderConfirmationFragmentArgs
import app.galneto.AppEvent
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardType
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import norsara.com.core.views.snackBar
import kotlinx.coroutines.launch

/**
 * Holds only the activity. Every handler reads and writes state through that activity, including
 * its pending deep link fields and its location view model.
 */
class ObserveHomeNavigationEvents(
    private val activity: HomeNavigationActivity
) {
    /**
     * Suspends for the activity's whole life, because repeatOnLifecycle returns only once the
     * lifecycle reaches DESTROYED. Code after this call in the same coroutine runs only then.
     */
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The launch runs the collection as a child of the repeatOnLifecycle block. That child
            // is cancelled each time the activity stops and started again on the next start.
            launch {
                // Events are taken one at a time in emission order, and each handler below
                // finishes before the next event is read.
                activity.locationViewModel.navigationEvents().collect {
                    when (it) {
                        is AppEvent.OnHavingOrderToReview -> activity.showOrderReview(OrderReviewArgs(it.transactionForReviewResponse))
                        // Handles the launch intent first, then each pending deep link in a fixed
                        // order: restaurant list, group page, mini feed, mobile payments, order
                        // success, account and credit. A link left null is skipped.
                        AppEvent.OnReady -> {
                            activity.handleNotificationIntent(activity.intent)
                            // Navigates to the restaurant list before the view model handles the
                            // link. The field is then set to null, so a later OnReady does not
                            // replay this link.
                            activity.pendingRestaurantListDeepLink?.let {
                                activity.navigateToRestaurantList()
                                activity.locationViewModel.handleRestaurantListDeepLink(it)
                                activity.pendingRestaurantListDeepLink = null
                            }
                            activity.pendingGroupPageDeepLink?.let {
                                activity.openGroupPage(it)
                            }
                            // The order here is the reverse of the restaurant list case: the view
                            // model handles the mini feed link before the activity navigates to
                            // the restaurant list.
                            activity.pendingMiniFeedDeepLink?.let {
                                activity.locationViewModel.handleMiniFeedDeepLink(it)
                                activity.navigateToRestaurantList()
                                activity.pendingMiniFeedDeepLink = null
                            }
                            // The mobile payments, order success, account and credit links cause
                            // no navigation here. Each one is passed to the view model and then
                            // cleared.
                            activity.pendingMobilePaymentsDeepLink?.let {
                                activity.locationViewModel.handleMobilePaymentsDeepLink(it)
                                activity.pendingMobilePaymentsDeepLink = null
                            }
                            activity.pendingOrderSuccessDeepLink?.let {
                                activity.locationViewModel.handleOrderSuccessDeepLink(it)
                                activity.pendingOrderSuccessDeepLink = null
                            }
                            activity.pendingAccountDeepLink?.let {
                                activity.locationViewModel.handleAccountDeepLink(it)
                                activity.pendingAccountDeepLink = null
                            }
                            activity.pendingAlvoRaCreditDeepLink?.let {
                                activity.locationViewModel.handleCreditDeepLink(it)
                                activity.pendingAlvoRaCreditDeepLink = null
                            }
                        }
                        is AppEvent.OnLoginFailed -> {
                            // The message is copied into a local val so the null or empty check
                            // and the use share one value. A null or "" message shows the general
                            // error text instead.
                            val message = it.message
                            activity.binding.root.snackBar(
                                text = if (message.isNullOrEmpty()) {
                                    activity.getString(R.string.error_message_general)
                                } else {
                                    message
                                },
                                duration = Snackbar.LENGTH_LONG
                            )
                        }

                        is AppEvent.OnMoneyCardActivationNeeded -> {
                            // Inside with, isPasswordReset and userRequiredActions resolve against
                            // the event's user.
                            with(it.user) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        NewGraphedActivity::class.java
                                    ).apply {
                                        // Here the fragment arguments go into the intent as
                                        // top-level extras through putExtras. The order
                                        // confirmation case below instead nests its bundle under
                                        // "nav_graph_extras".
                                        putExtra(
                                            "nav_graph_id",
                                            R.navigation.activate_money_card_nav_graph
                                        )
                                        putExtras(
                                            ActivateMoneyCardFragmentArgs(
                                                userActivation = true,
                                                updatePasswordNeeded = isPasswordReset,
                                                source = RegistrationSource.HOME.displayName,
                                                cardType = userRequiredActions.moneyCardActivationRequiredType
                                                    ?: MoneyCardType.DEFAULT.type
                                            ).toBundle()
                                        )
                                    }
                                )
                            }
                        }

                        // An indefinite snackbar stays on screen until it is dismissed or its
                        // try-again action is tapped. The action pairs the label text with a
                        // LocationButtonClickListener for this activity.
                        AppEvent.OnNoInternetConnection -> {
                            activity.binding.root.snackBar(
                                textRes = R.string.error_no_internet_connection,
                                duration = Snackbar.LENGTH_INDEFINITE,
                                action = activity.getString(R.string.generic_action_try_again) to LocationButtonClickListener(
                                    activity
                                )
                            )
                        }

                        AppEvent.OnResetPasswordNeeded -> {
                            activity.binding.root.snackBar(
                                textRes = R.string.reset_password_needed_error,
                                duration = Snackbar.LENGTH_LONG
                            )
                        }

                        AppEvent.OnUpdateUserDetailsRequired -> {
                            // Builds the dialog body in code: a bold typeface, spruce colour and
                            // 14sp text.
                            val dialogMessage = AppCompatTextView(activity).apply {
                                typeface = context.getCachedTypeface("takeaway_sans_bold")
                                setTextColor(activity.getCachedColor(R.color.spruce))
                                setText(R.string.page_home_update_user_details_required_error)

                                // 16 dp applies to the start and top margins only. Each margin
                                // passes through dpToPx before it is set in pixels.
                                val margins = 16
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                ).apply {
                                    marginStart = margins.dpToPx()
                                    topMargin = margins.dpToPx()
                                    // End margin is 30 - 4 = 26 dp and bottom margin is 30 - 6 =
                                    // 24 dp, so the text sits further from the end and bottom
                                    // edges than from the start and top.
                                    marginEnd = (30 - 4).dpToPx()
                                    bottomMargin = (30 - 6).dpToPx()
                                }
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            }
                            // The FrameLayout carries the rounded-corner background and hosts the
                            // text view as the dialog's custom view.
                            val dialogView = FrameLayout(activity).apply {
                                setBackgroundResource(R.drawable.background_alert_with_corners)
                                addView(dialogMessage)
                            }
                            val dialog = AlertDialog.Builder(activity)
                                .setView(dialogView)
                                .setCancelable(false)
                                .setPositiveButton(
                                    R.string.page_home_update_user_details_required_positive_button,
                                    HomeNavigationLogoutListener(activity)
                                ).create()

                            // The listener is attached before show() so it runs on this first
                            // showing. It receives the dialog itself.
                            dialog.setOnShowListener(DialogShowListener(activity, dialog))

                            dialog.show()
                        }

                        // OnIdle needs no reaction.
                        AppEvent.OnIdle -> {}
                        AppEvent.OnAddPrivateAddressRequested -> {
                            activity.navigateFromActivity(R.id.addPrivateAddressFragment)
                        }

                        // Only changes the selected bottom bar item in the view model. No
                        // navigation starts in this handler.
                        AppEvent.OnCashierRequested -> {
                            activity.locationViewModel.updateNavBarSelectedItem(
                                HomeNavigationBottomNavigationBarType.CASHIER
                            )
                        }

                        is AppEvent.OnLinkCreditCardDeepLinkExist -> {
                            activity.apply {
                                startActivity(
                                    Intent(
                                        this,
                                        MoneyCardsManagementActivity::class.java
                                    ).apply {
                                        // The deep link from the event is handed to
                                        // MoneyCardsManagementActivity under the
                                        // "link_credit_card_deep_link" key.
                                        putExtra("link_credit_card_deep_link", it.linkCreditCardDeepLink)
                                    }
                                )
                            }
                        }

                        is AppEvent.OnOrderSuccessDeepDeepLinkClicked -> {
                            // If the event has no order success deep link, or the link has no
                            // orderId, nothing is opened. Otherwise orderId is converted with
                            // toInt() for the Int fragment argument.
                            it.orderSuccessDeepLink?.orderId?.let { orderId ->
                                activity.apply {
                                    startActivity(
                                        Intent(
                                            this,
                                            NewGraphedActivity::class.java
                                        ).apply {
                                            putExtra(
                                                "nav_graph_id",
                                                R.navigation.complete_order_nav_graph
                                            )
                                            // isFromCheckout is false because this confirmation
                                            // screen is reached from a deep link, not from
                                            // checkout.
                                            putExtra(
                                                "nav_graph_extras",
                                                OrderConfirmationFragmentArgs(
                                                    orderId = orderId.toInt(),
                                                    isFromCheckout = false
                                                ).toBundle()
                                            )
                                        }
                                    )
                                }
                            }
                        }

                        is AppEvent.OnAccountDeepLinkClicked -> {
                            // Only account deep links whose source is settings open a screen, the
                            // settings graph. Every other account link, and a null one, is ignored
                            // here.
                            it.accountDeepLink?.let { deepLink ->
                                if (deepLink.isSourceSettings) {
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            NewGraphedActivity::class.java
                                        ).apply {
                                            putExtra(
                                                "nav_graph_id",
                                                R.navigation.settings_nav_graph
                                            )
                                        }
                                    )
                                }
                            }
                        }

                        is AppEvent.OnAlvoRaCreditDeepLinkClicked -> {
                            // The event's data is not used: the credit management graph opens the
                            // same way for every click.
                            activity.startActivity(
                                Intent(
                                    activity,
                                    NewGraphedActivity::class.java
                                ).apply {
                                    putExtra(
                                        "nav_graph_id",
                                        R.navigation.alvora_credit_manage_nav_graph
                                    )
                                }
                            )
                        }

                        AppEvent.OnNavigateToRestaurantListRequested -> {
                            activity.navigateToRestaurantList()
                        }

                        // Finishing the activity moves its lifecycle to DESTROYED, which also ends
                        // the collection and lets invoke return.
                        AppEvent.OnFinishRequested -> {
                            activity.finish()
                        }

                        // Events of the app's other screens need nothing from the home.
                        else -> Unit
                    }
                }
            }
        }
    }
}
