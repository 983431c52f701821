/*
 * Shows the cart for the mandatory ordering flow, forwards each user action to a
 * ShoppingCartViewModel and renders what that view model emits. Adapter callbacks for quantity,
 * selection and deletion reach the view model tagged with the restaurant id cached from the latest
 * cart state, so that state must arrive before the ids mean anything. Four state flows drive the
 * submit button's spinner, text and visibility. A fifth event flow leads to navigation, the
 * registration activity, or confirmation and validation dialogs. The validation dialog reference
 * is a module-level variable imported from the dialogs package; it is set here and cleared when
 * the view is destroyed.
 */
package com.alvora.tbapp.features.shoppingcart.views

import adapters.ShoppingCartDishesAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.DishChangesCallback
import cart.ShoppingCartEvent
import cart.ShoppingCartViewModel
import clicks.SafeClickListener
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentShoppingCartMandatoryFlowBinding
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import decorations.DishDividerItemDecoration
import dialogs.orderValidationDialog
import dialogs.showConfirmationDialog
import extensions.navigateSafely
import extensions.navigateWithOptions
import extensions.setStatusBarColor
import extensions.setStatusBarContrastEnforced
import formatting.createPriceFormatter
import norsara.com.core.views.snackBar
import kotlin.jvm.internal.s_2
import navigation.ActionShoppingCartFragmentToCheckoutFragment
import navigation.ActionShoppingCartFragmentToErrorFragment
import navigation.ActionShoppingCartFragmentToPriceDetailsFragment
import navigation.ActionShoppingCartFragmentToAlvoraAlaCursDishModifierFragment
import navigation.ShoppingCartFragmentMandatoryFlowArgs
import observers.EventFlowObserver
import observers.FlowObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import states.ActionState
import app.state2.Resource

/**
 * Implements DishChangesCallback and passes itself to the adapter, so dish edits made in the list
 * come back through the three overrides below.
 */
class ShoppingCartFragmentMandatoryFlow : BaseBindingFragment(R.layout.fragment_shopping_cart_mandatory_flow),
    DishChangesCallback {

    /**
     * The binding is valid only while the view exists, which is why every use sits in view setup
     * or in observers tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentShoppingCartMandatoryFlowBinding::bind)

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity see the same cart.
     */
    private val shoppingCartViewModel: ShoppingCartViewModel by sharedViewModel()
    private val priceFormatter by lazy { createPriceFormatter(context) }

    /**
     * Created in onCreate rather than with the view, so one adapter instance outlives view
     * recreation; touching it before onCreate throws.
     */
    private lateinit var adapter: ShoppingCartDishesAdapter
    /**
     * These four values are copied from each cart state emission and feed the dish callbacks, the
     * edit navigation and the price details screen. They keep -1, an empty name, false and null
     * until a state arrives, and go back to those values whenever the state has no restaurant.
     */
    private var restaurantId: Int = -1
    private var restaurantName: String = ""
    private var discountApplied: Boolean = false
    private var businessType: BusinessType? = null

    private val analyticsLazy = inject<AnalyticsTracker>()
    /**
     * Holds the navigation arguments; isReorder is read from it only when navigating to checkout.
     */
    private val cartViewModelLazy = navArgs<ShoppingCartFragmentMandatoryFlowArgs>()

    override fun onDishQuantityChanged(dish: Dish) {
        // Only the dish's orderIndex is sent, paired with the cached restaurantId, which is -1 if
        // no restaurant has been seen yet.
        shoppingCartViewModel.onDishQuantityChanged(orderIndex = dish.orderIndex, restaurantId = restaurantId)
    }

    override fun onDishSelected(dish: Dish) {
        // The whole dish is passed; the outcome returns on dishEditEvents, which opens the
        // modifier screen.
        shoppingCartViewModel.onDishSelected(dish = dish)
    }

    override fun onDishDeleted(dish: Dish) {
        shoppingCartViewModel.onDishDeleted(orderIndex = dish.orderIndex, restaurantId = restaurantId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ShoppingCartDishesAdapter(requireContext(), this, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SYSTEM_UI_FLAG_VISIBLE is zero, so assigning it clears any system UI flags left on this
        // view.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        setStatusBarColor(android.R.color.white)
        setStatusBarContrastEnforced(true)

        val dividerItemDecoration = DishDividerItemDecoration(requireContext()).apply {
            val newDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.dish_adapter_divider
            )
            setDrawable(newDrawable)
        }

        with(binding) {
            // Auto-mirroring flips the navigation icon in right-to-left layouts.
            shoppingCartFragmentToolbar.navigationIcon?.isAutoMirrored = true
            shoppingCartFragmentToolbar.setNavigationOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    s_2.d(this@ShoppingCartFragmentMandatoryFlow).r()
                }
            })

            shoppingCartSheetDishesRcv.also {
                it.addItemDecoration(dividerItemDecoration)
                it.layoutManager = LinearLayoutManager(activity)
                it.adapter = adapter
            }
            shoppingCartSheetSubmitButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The spinner starts before the view model answers. A later cart emission, a
                    // checkout outcome, a declined confirmation or an autoProceedToCheckout value
                    // turns it off again.
                    shoppingCartSheetSubmitButton.showProgress = true
                    shoppingCartViewModel.onSubmitOrder()
                }
            })
            shoppingCartSheetDiscount.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Passes the discount flag cached from the last cart state, which is false if
                    // no state has arrived.
                    navigateSafely(
                        ActionShoppingCartFragmentToPriceDetailsFragment(discountApplied),
                        this@ShoppingCartFragmentMandatoryFlow
                    )
                }
            })
        }

        // Runs on every cart emission. For an empty cart it hides the submit button, shows the
        // empty state and reassigns the empty-state button listener each time.
        FlowObserver(viewLifecycleOwner, shoppingCartViewModel.cartState) { uiState ->
            if (uiState.dishesCount == 0) {
                binding.run {
                    shoppingCartSheetSubmitButton.isVisible = false
                    shoppingCartEmptyStateView.isVisible = true
                    shoppingCartEmptyStateButton.setOnClickListener(object : SafeClickListener() {
                        override fun onSafeClick(v: View) {
                            s_2.d(this@ShoppingCartFragmentMandatoryFlow).r()
                        }
                    })
                }
            } else {
                binding.shoppingCartSheetSubmitButton.isVisible = true
                binding.shoppingCartEmptyStateView.isVisible = false
            }
            // The adapter list is replaced wholesale rather than diffed here.
            adapter.replace(uiState.dishes)
            // Example: a state with no restaurant leaves restaurantId at -1, the name empty and
            // businessType null, and later callbacks and edits carry those values.
            restaurantId = uiState.restaurant?.id ?: -1
            restaurantName = uiState.restaurant?.name.orEmpty()
            businessType = uiState.restaurant?.businessType
            discountApplied = uiState.isDiscountApplied
            binding.run {
                // Any cart emission resets the spinner, whatever the checkout flow is doing.
                shoppingCartSheetSubmitButton.showProgress = false
                uiState.restaurant?.let {
                    // The colour is set only when a restaurant is present and is never reset when
                    // it is absent.
                    shoppingCartSheetSubmitButton.setColor(R.color.primary_blue)
                }
                // The button label joins the submission text with the formatted total price.
                shoppingCartSheetSubmitButton.text = priceFormatter.formatWithPrice(
                    getString(R.string.page_shopping_cart_submission_text),
                    uiState.totalPrice
                )
                shoppingCartSheetDiscount.text = priceFormatter.formatDiscount(uiState.discount, uiState.subtotal)
            }
        }
        // Loading shows the spinner. Success opens the modifier in EDIT mode with the returned
        // dish and the cached restaurant values. Error shows the error message, or the general
        // message when it is null.
        FlowObserver(viewLifecycleOwner, shoppingCartViewModel.dishEditEvents) { uiEvent ->
            when (uiEvent) {
                is Resource.Loading -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = true
                }
                is Resource.Success -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    navigateWithOptions(
                        this,
                        ActionShoppingCartFragmentToAlvoraAlaCursDishModifierFragment(
                            restaurantId = restaurantId,
                            dish = uiEvent.data,
                            dishAction = DishAction.EDIT,
                            businessType = businessType,
                            restaurantName = restaurantName
                        ),
                        null
                    )
                }
                is Resource.Error -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    requireView().snackBar(
                        uiEvent.error.errorMessage ?: getString(R.string.error_message_general),
                        0
                    )
                }
            }
        }
        // Mirrors the checkout action onto the spinner; only Failed also shows a snackbar, with
        // the same fallback message as above.
        FlowObserver(viewLifecycleOwner, shoppingCartViewModel.checkoutState) { uiState ->
            when (uiState) {
                ActionState.Loading -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = true
                }
                ActionState.Completed -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                }
                is ActionState.Failed -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    requireView().snackBar(
                        uiState.error.errorMessage ?: getString(R.string.error_message_general),
                        0
                    )
                }
            }
        }
        // This flag sets the spinner directly, so false hides it even if another flow had just
        // shown it.
        FlowObserver(viewLifecycleOwner, shoppingCartViewModel.autoProceedToCheckout) { isAutoProceedToCheckout ->
            binding.shoppingCartSheetSubmitButton.showProgress = isAutoProceedToCheckout
        }
        // Navigation events use EventFlowObserver, unlike the FlowObserver state flows above.
        EventFlowObserver(viewLifecycleOwner, shoppingCartViewModel.navigationEvents) { event ->
            when (event) {
                ShoppingCartEvent.NavigateToCheckout -> {
                    // isReorder comes from this fragment's navigation arguments, not from the view
                    // model.
                    navigateSafely(
                        ActionShoppingCartFragmentToCheckoutFragment(
                            cartViewModelLazy.value.isReorder
                        ),
                        this
                    )
                }
                ShoppingCartEvent.NavigateToRegistration -> {
                    Intent(activity, RegistrationNavigationActivity::class.java).also {
                        // The extras use plain string keys, so they have to match what the
                        // receiving activity reads.
                        it.putExtra("source_intent_key", RegistrationSource.CHECKOUT.displayName)
                        it.putExtra("start_registration", true)
                    }.also {
                        startActivity(it)
                    }
                }
                is ShoppingCartEvent.ShowErrorScreen -> {
                    navigateSafely(
                        ActionShoppingCartFragmentToErrorFragment(
                            errorType = event.errorType
                        ),
                        this
                    )
                }
                // This branch must precede the generic OrderValidationError branch, because when
                // takes the first match; otherwise a confirmation request would open the
                // validation dialog. Accepting calls onConfirmationAccepted, and declining only
                // stops the spinner.
                ShoppingCartEvent.OrderValidationError.RequiresConfirmation -> {
                    showConfirmationDialog(
                        requireContext(),
                        { shoppingCartViewModel.onConfirmationAccepted() },
                        { binding.shoppingCartSheetSubmitButton.showProgress = false }
                    )
                }
                is ShoppingCartEvent.OrderValidationError -> {
                    val context = requireContext()
                    val message = event.message
                    val isRetryButtonNeeded = event.isRetryEnabled
                    // Maps the event subtype to the retry error type, for example BelowMinimum to
                    // MINIMUM and RestaurantClosed to RESTAURANT_CLOSED.
                    val onRetry = {
                        val errorType = when (event) {
                            ShoppingCartEvent.OrderValidationError.RequiresConfirmation -> ErrorType.UNKNOWN
                            is ShoppingCartEvent.OrderValidationError.Unknown -> ErrorType.UNKNOWN
                            is ShoppingCartEvent.OrderValidationError.BelowMinimum -> ErrorType.MINIMUM
                            is ShoppingCartEvent.OrderValidationError.RestaurantClosed -> ErrorType.RESTAURANT_CLOSED
                        }
                        shoppingCartViewModel.onRetryOrderValidation(errorType)
                    }

                    // Only one validation dialog is shown at a time
                    if (orderValidationDialog?.isShowing != true) {
                        val dialogView = LayoutInflater.from(context)
                            .inflate(R.layout.dialog_error_order_validation, null)
                        // A null or empty message falls back to the general error string.
                        dialogView.findViewById<AppCompatTextView>(R.id.error_order_validation_dialog_message)?.text =
                            if (message.isNullOrEmpty()) context.getString(R.string.error_message_general) else message
                        // When retry is disabled the positive button is hidden, leaving the
                        // negative button as the only way out.
                        dialogView.findViewById<AppCompatTextView>(R.id.error_order_validation_dialog_positive_button)
                            ?.visibility = if (isRetryButtonNeeded) View.VISIBLE else View.GONE
                        // setCancelable(false) stops back presses and outside touches from
                        // dismissing the dialog, so one of the buttons must be used.
                        val dialog = AlertDialog.Builder(context)
                            .setView(dialogView)
                            .setCancelable(false)
                            .create()
                        // The listener is attached after create() so it can capture the dialog. It
                        // dismisses before retrying, so a retry that fails can open a new dialog.
                        dialogView.findViewById<AppCompatTextView>(R.id.error_order_validation_dialog_positive_button)
                            ?.setOnClickListener {
                                dialog.dismiss()
                                onRetry()
                            }
                        dialogView.findViewById<AppCompatTextView>(R.id.error_order_validation_dialog_negative_button)
                            ?.setOnClickListener {
                                dialog.dismiss()
                            }
                        dialog.show()
                        // Storing the dialog lets the isShowing check block duplicates while it is
                        // open; once dismissed, the next validation error may show a fresh one.
                        orderValidationDialog = dialog
                    }
                }
            }
        }
        // Recorded on every onViewCreated, so returning to this screen from the back stack records
        // it again.
        analyticsLazy.value.trackScreen("view_cart")
    }

    override fun onDestroyView() {
        // The dialog is dismissed and the shared reference cleared before the view goes away, so
        // no dialog stays attached to a destroyed view and the next view starts with none.
        orderValidationDialog?.dismiss()
        orderValidationDialog = null
        super.onDestroyView()
    }
}
