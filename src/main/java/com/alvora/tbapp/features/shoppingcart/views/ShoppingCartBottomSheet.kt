/*
 * Shows the shopping cart as a bottom sheet, with a list of the cart's dishes and a submit button
 * that carries the formatted total. Add, edit and remove events from the adapter go to an
 * activity-scoped ShoppingCartViewModel. Four of its flows drive the view: the cart contents, the
 * result of loading a dish for editing, the result of cart updates, and a plain loading flag.
 * Restaurant id, name, business type and discount flag are cached from each cart emission so that
 * later clicks and navigation can use them.
 */
package com.alvora.tbapp.features.shoppingcart.views

import adapters.ShoppingCartAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.BaseBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.SingleClickListener
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.BottomSheetShoppingCartBinding
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import decorations.DishDividerDecoration
import directions.DiscountDirections
import directions.EditDishDirections
import flows.FlowObserver
import formatting.createPriceFormatter
import norsara.com.core.views.snackBar
import listeners.DishActionListener
import navigation.navigateSafely
import navigation.navigateTo
import navigation.setNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import restaurantstatus.RestaurantStatus
import restaurantstatus.restaurantStatus
import states.ActionState
import states.DataState
import viewmodels.ShoppingCartViewModel

class ShoppingCartBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_shopping_cart), DishActionListener {

    private val binding by viewBinding(BottomSheetShoppingCartBinding::bind)

    private val priceFormatter by lazy { createPriceFormatter(context) }
    /**
     * Scoped to the activity, so this sheet shares one view model instance with other screens of
     * the same activity.
     */
    private val viewModel by activityViewModel<ShoppingCartViewModel>()
    private val analytics by inject<AnalyticsTracker>()

    private lateinit var adapter: ShoppingCartAdapter
    /**
     * Stays -1 until the first cart state arrives, and goes back to -1 whenever the cart has no
     * restaurant, so add and remove calls made then pass -1.
     */
    private var restaurantId: Int = -1
    private var restaurantName: String = ""
    private var businessType: BusinessType? = null
    private var hasDiscount = false

    /**
     * The view model gets the dish's orderIndex together with the cached restaurantId.
     */
    override fun onDishAdd(dish: Dish) = viewModel.addDish(dish.orderIndex, restaurantId)

    /**
     * The sheet navigates to the edit screen only when editDishState reports Success.
     */
    override fun onDishEdit(dish: Dish) = viewModel.editDish(dish)

    override fun onDishRemove(dish: Dish) =
        viewModel.removeDish(dish.orderIndex, restaurantId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onViewCreated, so one adapter instance lasts across view
        // recreation and is attached to each new RecyclerView.
        adapter = ShoppingCartAdapter(requireContext(), this, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DishDividerDecoration(requireContext()).run {
            setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.dish_adapter_divider))
            binding.shoppingCartSheetDishesRcv.addItemDecoration(this)
        }
        binding.shoppingCartSheetDishesRcv.layoutManager = LinearLayoutManager(activity)
        binding.shoppingCartSheetDishesRcv.adapter = adapter

        binding.shoppingCartSheetSubmitButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Shown at once as feedback; a later cart emission or loading flag can turn it off
                // again.
                binding.shoppingCartSheetSubmitButton.showProgress = true
                // Stores true under the key "shopping_cart" before the sheet closes, and whatever
                // reads the result must use the same key.
                setNavigationResult("shopping_cart", true)
                findNavController().navigateUp()
            }
        })

        binding.shoppingCartSheetDiscount.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Passes the hasDiscount value cached from the latest cart state.
                navigateTo(DiscountDirections(hasDiscount), this@ShoppingCartBottomSheet)
            }
        })


        FlowObserver(viewLifecycleOwner, viewModel.cartState()) {
            // Nothing returns here, so after leaving for an empty cart the rest of this block
            // still runs on the empty state.
            if (it.dishesCount == 0) findNavController().navigateUp()

            adapter.replace(it.dishes)
            restaurantId = it.restaurant?.id ?: -1
            restaurantName = it.restaurant?.name ?: ""
            businessType = it.restaurant?.businessType
            hasDiscount = it.hasDiscount

            // Each cart state clears progress shown by submit or by an update; the button shows
            // whatever the last of the four flows set.
            binding.shoppingCartSheetSubmitButton.showProgress = false
            it.restaurant?.let { restaurant ->
                binding.shoppingCartSheetSubmitButton.setColor(
                    when (restaurantStatus(restaurant)) {
                        is RestaurantStatus.Open.Regular -> R.color.primary_blue
                        else -> if (it.orderOptions?.orderTime is OrderTime.Asap) R.color.primary_blue else R.color.primary_blue
                    }
                )
            }
            binding.shoppingCartSheetSubmitButton.text = priceFormatter.formatSubmitText(
                getString(R.string.page_shopping_cart_submission_text),
                it.totalPrice
            )
            binding.shoppingCartSheetDiscount.text = priceFormatter.formatDiscountText(it.discountAmount, it.discountTotal)
        }
        FlowObserver(viewLifecycleOwner, viewModel.editDishState()) {
            when (it) {
                is DataState.Loading ->
                    binding.shoppingCartSheetSubmitButton.showProgress = true
                is DataState.Success -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    // Uses the restaurant fields cached from the most recent cart state; it.data
                    // is the dish to edit.
                    navigateSafely(EditDishDirections(restaurantId, it.data, DishAction.EDIT, businessType, restaurantName), null)
                }
                is DataState.Error -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    // Attached to the dialog window's decor view so that it appears over the
                    // sheet; the general message is used when the error gives no text.
                    dialog?.window?.decorView?.snackBar(
                        it.error.getErrorString() ?: getString(R.string.error_message_general),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        }

        FlowObserver(viewLifecycleOwner, viewModel.updateState()) {
            when (it) {
                ActionState.InProgress ->
                    binding.shoppingCartSheetSubmitButton.showProgress = true
                ActionState.Done ->
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                is ActionState.Failed -> {
                    binding.shoppingCartSheetSubmitButton.showProgress = false
                    dialog?.window?.decorView?.snackBar(
                        it.error.getErrorString() ?: getString(R.string.error_message_general),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        }

        // Writes the flag directly, so a false value here hides progress set by any of the other
        // flows.
        FlowObserver(viewLifecycleOwner, viewModel.loadingState()) {
            binding.shoppingCartSheetSubmitButton.showProgress = it
        }

        // Sent on every onViewCreated, so recreating the view logs the event again.
        analytics.trackEvent("view_cart")
    }
}
