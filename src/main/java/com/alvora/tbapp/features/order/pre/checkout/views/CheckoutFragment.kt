/*
 * Hosts the checkout compose UI and turns the activity-scoped checkout view model's output into
 * screen changes. onCreate registers the Google Pay launcher and dispatches OnCheckoutCreated.
 * onViewCreated records the back stack entry, attaches the result and lifecycle observers, and
 * collects view-model events while the view is started. The events become snackbars or
 * CheckoutEffect navigation, mostly through the guarded navigate, and CheckoutFragmentUi receives
 * this fragment as its CheckoutCallbacks, so it calls the same methods.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.checkout2.CheckoutCallbacks
import app.checkout2.CheckoutFragmentUi
import app.order.confirmation2.OrderConfirmationFragmentArgs
import androidx.core.os.bundleOf
import checkout.CheckoutAction
import checkout.CheckoutArgs
import checkout.CheckoutEffect
import checkout.CheckoutEvent
import checkout.navigation.CheckoutFragmentArgs
import checkout.navigation.CheckoutLifecycleObserver
import checkout.navigation.CheckoutResultObserver
import checkout.navigation.CheckoutToCouponsBottomSheetAction
import checkout.navigation.CheckoutToDishNavGraphAction
import checkout.navigation.CheckoutToExistingPaymentsAction
import checkout.navigation.CheckoutToOrderAddressAction
import checkout.navigation.CheckoutToThreeDsBottomSheetAction
import checkout.navigation.GooglePayResultCallback
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.checkout.viewmodel.CheckoutStateViewModel
import fragment.BaseFragment
import googlepay.GooglePayHelper
import kotlinx.coroutines.launch
import norsara.com.core.views.snackBar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The checkout page: hosts the compose checkout UI, turns the view model's one-off events into
 * navigation, and hands the Google Pay result back to the view model.
 */
internal class CheckoutFragment : BaseFragment(0), CheckoutCallbacks {

    /**
     * Scoped to the activity, so the 3-D Secure sheet opened from here works on the same checkout.
     */
    val viewModel: CheckoutStateViewModel by activityViewModel()

    /**
     * Built on first access, which comes in onCreate when OnCheckoutCreated is dispatched, so
     * requireContext already works there.
     */
    val googlePayHelper: GooglePayHelper by lazy { GooglePayHelper(requireContext()) }

    /**
     * The back stack entry of this page; its saved state carries results of the pages opened from
     * here.
     */
    @JvmField
    var backStackEntry: NavBackStackEntry? = null

    /** Launches the Google Pay sheet; the result goes to [GooglePayResultCallback]. */
    lateinit var googlePayLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Filled from the last ToDish effect for onDish, which the UI can also call; until a ToDish
     * arrives they stay -1 and null, and the name is sent as an empty string.
     */
    private var restaurantId: Int = -1
    private var restaurantName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result registration must happen before the fragment is started, so it is done
        // here and not when Google Pay is first needed.
        googlePayLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            GooglePayResultCallback(this),
        )
        val args = CheckoutFragmentArgs.fromBundle(arguments ?: Bundle())
        viewModel.dispatch(CheckoutAction.OnCheckoutCreated(googlePayHelper, CheckoutArgs(args.isReorder)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle owner, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CheckoutFragmentUi(viewModel, googlePayHelper, this@CheckoutFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At this point the current entry is this page's own, so results that later pages put on
        // it reach CheckoutResultObserver; the same observer is handed to
        // CheckoutLifecycleObserver, which is bound to the view's lifecycle.
        val entry = findNavController().currentBackStackEntry
        backStackEntry = entry
        val resultObserver = CheckoutResultObserver(this)
        entry?.lifecycle?.addObserver(resultObserver)
        viewLifecycleOwner.lifecycle.addObserver(CheckoutLifecycleObserver(this, resultObserver))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so no event is handled
            // while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { onEvent(it) }
            }
        }
    }

    private fun onEvent(event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.ShowSnackBar -> requireView().snackBar(event.message)
            is CheckoutEvent.ShowSplitPaymentError -> requireView().snackBar(event.error.errorText)
            is CheckoutEvent.Navigation -> onEffect(event.destination)
        }
    }

    /**
     * Effects that only need a message reuse the callback methods: a minimum-order effect shows
     * its value through onTotal, and an unavailable route shows through onRoute.
     */
    private fun onEffect(effect: CheckoutEffect) {
        when (effect) {
            // The summary is a section of the page itself.
            CheckoutEffect.ShowOrderSummary -> onLoading(false)
            is CheckoutEffect.ShowMinimumNotReachDialog -> onTotal(effect.minimumOrder)
            is CheckoutEffect.ShowShoppingCartDishesUnavailableDialog -> {
                requireView().snackBar(R.string.page_checkout_dishes_unavailable_title)
            }
            is CheckoutEffect.ShowRestaurantRouteNotAvailableDialog -> onRoute(effect.route)
            // CloseCheckout pops only this page, while NavigateToHome goes through dismiss.
            CheckoutEffect.CloseCheckout -> onCloseClicked()
            CheckoutEffect.NavigateToHome -> dismiss()
            is CheckoutEffect.ToCoupons -> navigate(
                CheckoutToCouponsBottomSheetAction(SCREEN_SOURCE, effect.isCouponAdded)
            )
            is CheckoutEffect.ToDish -> {
                // Stored first because CheckoutToDishNavGraphAction needs the restaurant, which
                // onDish's parameters don't carry; the effect's discount amount is passed as
                // priceChange, with no promotion id.
                restaurantId = effect.restaurantId
                restaurantName = effect.restaurantName
                onDish(effect.dish, effect.discountPercentagesAmount, null, effect.businessType)
            }
            is CheckoutEffect.ToOtl -> onGooglePassCode(effect.paymentId)
            is CheckoutEffect.ToAddPayment -> onPaymentsChange(effect.isGooglePlayAvailable)
            is CheckoutEffect.ToOrderConfirmation -> onPayment(effect.orderId, effect.user, effect.selectedRoute)
            is CheckoutEffect.ToThreeDsFlowBottomSheet -> navigate(
                CheckoutToThreeDsBottomSheetAction(effect.threeDsUrl)
            )
            is CheckoutEffect.ToUpdateOrderAddress -> onUserAddress(effect.userAddress)
        }
    }

    /**
     * Every action-based navigation passes through here, so all of them share one duplicate-tap
     * guard; when the action is missing, the call is skipped without throwing.
     */
    private fun navigate(directions: NavDirections) {
        val controller = findNavController()
        // A second tap while the first navigation runs finds no such action on the new page.
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    override fun onCloseClicked() {
        findNavController().popBackStack()
    }

    override fun onDish(dish: Dish, priceChange: Int, promotionId: String?, businessType: BusinessType?) {
        navigate(
            CheckoutToDishNavGraphAction(
                dish = dish,
                dishAction = DishAction.EDIT,
                restaurantName = restaurantName.orEmpty(),
                restaurantId = restaurantId,
                businessType = businessType,
            )
        )
    }

    override fun onTotal(value: Double) {
        // The minimum is formatted with Double.toString, so 50.0 appears as "50.0" in the
        // page_restaurant_order_minimum text.
        requireView().snackBar(getString(R.string.page_restaurant_order_minimum, value.toString()))
    }

    override fun onRoute(route: SelectedRoute) {
        requireView().snackBar(R.string.page_restaurant_delivery_unavailable)
    }

    /**
     * The order went through: the confirmation page opens in its own graph and checkout closes.
     */
    override fun onPayment(paymentOption: Int, userDetails: User?, selectedRoute: SelectedRoute) {
        startActivity(
            Intent(requireContext(), NewGraphedActivity::class.java).apply {
                putExtra("nav_graph_id", R.navigation.complete_order_nav_graph)
                // paymentOption carries the order id here, because the ToOrderConfirmation effect
                // passes its orderId into it; the args also mark the page as reached from
                // checkout.
                putExtra(
                    "nav_graph_extras",
                    OrderConfirmationFragmentArgs(orderId = paymentOption, isFromCheckout = true).toBundle()
                )
            }
        )
        // The whole activity is finished rather than this page popped, so Back from the
        // confirmation cannot return to the checkout.
        activity?.finish()
    }

    override fun onLoading(value: Boolean) {
        // Disables the root compose view while loading, and ShowOrderSummary calls this with false
        // to enable it again; nothing happens once the view is gone.
        view?.isEnabled = !value
    }

    /**
     * A money card payment waits for its one-time code; the view model hears back through the
     * "OTL_FRAGMENT_RESULT_OK" result on this page's entry.
     */
    override fun onGooglePassCode(payload: String) {
        val controller = findNavController()
        // Navigation here is by graph id rather than by an action, so this destination check plays
        // the role of navigate's duplicate-tap guard.
        if (controller.currentDestination?.id == R.id.checkoutFragment) {
            // The ToOtl effect's paymentId travels as money_card_id, with mobile_payments set to
            // false.
            controller.navigate(R.id.otl_nav_graph, bundleOf("money_card_id" to payload, "mobile_payments" to false))
        }
    }

    override fun onUserAddress(userAddress: UserAddress) {
        navigate(CheckoutToOrderAddressAction(userAddress))
    }

    /**
     * Not reached from onEffect: a text-link tap in the UI goes back to the view model as a coupon
     * action tagged with SCREEN_SOURCE.
     */
    override fun onTextLink(textLink: String) {
        viewModel.dispatch(CheckoutAction.OnCouponActionClicked(SCREEN_SOURCE, textLink))
    }

    override fun onPaymentsChange(newState: Boolean) {
        navigate(CheckoutToExistingPaymentsAction(newState))
    }

    companion object {
        const val SCREEN_SOURCE = "checkout"
    }
}
