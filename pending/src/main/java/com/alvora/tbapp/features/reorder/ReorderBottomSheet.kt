/*
 * Shows one past order in a bottom sheet and offers three actions on it: open the restaurant, rate
 * the order, or place it again. The order arrives through the reorder view model's LiveData, and
 * its observer fills the views and stores `orderDetails` and `selectedRoute`. The click handlers
 * read those two fields later, so a click before the data arrives does nothing. Every view model
 * comes from the activity's store and is shared with other screens in that activity. Review
 * results come back both from the review view model and from a navigation result key.
 */
package com.alvora.tbapp.features.reorder

import addresses.SharedAddressViewModel
import analytics.AnalyticsTracker
import analyticsevents.AnalyticsEvent
import analyticsevents.TrackerType
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import base.BaseBottomSheetFragment
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewSource
import databinding.BottomSheetReorderLayoutBinding
import delegates.bindingDelegate
import delegates.fragmentScope
import dishes.ReorderDishesAdapter
import norsara.com.core.views.show
import listeners.ViewClickListener
import navigation.navigate
import navigation.observeNavigationResult
import reordering.ReorderStateObserver
import reordering.ReorderViewModel
import reordering.ReviewOrderDirections
import reviews.ReviewOrderViewModel
import routes.SelectedRouteViewModel
import trackers.notifyOrderReviewed
import viewbinding.AutoClearedValue
import viewmodels.viewModelFactory
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bottom Sheet for reordering order on orders history.
 */
class ReorderBottomSheet : BaseBottomSheetFragment(
    R.layout.bottom_sheet_reorder_layout,
    R.string.page_order_reorder_dialog_title
) {

    /**
     * Binds lazily from `requireView()`, so it is usable only between `onViewCreated` and
     * `onDestroyView`.
     */
    private val binding by bindingDelegate(
        this,
        { fragment: Fragment -> BottomSheetReorderLayoutBinding.bind(fragment.requireView()) },
        AutoClearedValue.EMPTY_CALLBACK
    )
    /**
     * Stays null until the order-details observer delivers a value, and every click handler checks
     * it before acting.
     */
    private var orderDetails: OrderHistoryDetails? = null
    private var snackbar: Snackbar? = null
    /**
     * Comes from the order's delivery method; the restaurant click handler falls back to
     * `SelectedRoute.DELIVERY` while it is null.
     */
    private var selectedRoute: SelectedRoute? = null
    /**
     * Uses the activity's `viewModelStore`, so this instance outlives the sheet and is shared with
     * other fragments of the same activity; the factory gets the scope from `fragmentScope(this)`.
     */
    private val reorderViewModel: ReorderViewModel by fragmentScope(this).let { scope ->
        createViewModelLazy(
            ReorderViewModel::class,
            { requireActivity().viewModelStore },
            { viewModelFactory(requireActivity(), ReorderViewModel::class, null, null, null, scope) }
        )
    }

    private val routeViewModel: SelectedRouteViewModel by fragmentScope(this).let { scope ->
        createViewModelLazy(
            SelectedRouteViewModel::class,
            { requireActivity().viewModelStore },
            {
                viewModelFactory(
                    requireActivity(),
                    SelectedRouteViewModel::class,
                    null,
                    null,
                    null,
                    scope
                )
            }
        )
    }
    /**
     * Its `address` is passed as an extra when the restaurant profile is opened.
     */
    private val addressViewModel: SharedAddressViewModel by fragmentScope(this).let { scope ->
        createViewModelLazy(
            SharedAddressViewModel::class,
            { requireActivity().viewModelStore },
            {
                viewModelFactory(
                    requireActivity(),
                    SharedAddressViewModel::class,
                    null,
                    null,
                    null,
                    scope
                )
            }
        )
    }
    /**
     * Feeds `getSubmittedReview()`, which is matched against the shown order's id so the rate
     * button label can be updated.
     */
    private val reviewViewModel: ReviewOrderViewModel by fragmentScope(this).let { scope ->
        createViewModelLazy(
            ReviewOrderViewModel::class,
            { requireActivity().viewModelStore },
            {
                viewModelFactory(
                    this@ReorderBottomSheet.requireActivity(),
                    ReviewOrderViewModel::class,
                    null,
                    null,
                    null,
                    scope
                )
            }
        )
    }

    /**
     * Created in `onCreate` and attached to the dishes list in `onViewCreated`.
     */
    private lateinit var adapter: ReorderDishesAdapter
    /**
     * Always gives two decimal places, so 42.5 becomes "42.50"; the decimal separator follows the
     * default locale.
     */
    private val priceFormat = DecimalFormat("0.00")
    /**
     * Resolved once in `onCreate`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var shekelString: String

    /**
     * Shows an indefinite snackbar with a single action.
     */
    fun showSnackbar(message: String, actionText: String, action: (View) -> Unit) {
        // `LENGTH_INDEFINITE` keeps the snackbar up until it is dismissed, which is why a
        // reference is kept for `onDestroyView`.
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionText) { action(it) }
        // The large elevation draws the snackbar above the sheet's other content.
        snackbar.view.elevation = 1000f
        this.snackbar = snackbar
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shekelString = getString(R.string.new_shekel_sign)
        adapter = ReorderDishesAdapter(requireContext())
    }

    /**
     * Called to destroy the view Hierarchy.
     */
    override fun onDestroyView() {
        // Dismisses before the view goes away, so an indefinite snackbar does not stay attached to
        // a destroyed hierarchy.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    /**
     * Called for track analytics event.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the restaurant or review screens reports the
        // screen again.
        AnalyticsTracker.trackScreen(
            requireActivity(),
            FirebaseScreenId.REORDER.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            reorderBottomSheetRestaurantName.setOnClickListener(object : ViewClickListener() {
                override fun onViewClicked(v: View) {
                    orderDetails?.let {
                        val intent = Intent(
                            requireActivity(),
                            OrderActivity::class.java
                        ).apply {
                            // The flag, restaurant id, address and route together tell
                            // `OrderActivity` to open this order's restaurant profile.
                            putExtra("get_restaurant_profile", true)
                            putExtra("restaurant_id", it.resId)
                            putExtra("address", addressViewModel.address)
                            // The extra carries the order's route, the one set below.
                            putExtra("selected_route", (selectedRoute ?: SelectedRoute.DELIVERY).value)
                        }
                        // Puts the same route into the shared route view model before the activity
                        // starts, so both sources agree.
                        routeViewModel.setRoute(selectedRoute ?: SelectedRoute.DELIVERY)
                        startActivity(intent)
                    }
                }
            })
            reorderBottomSheetRateOrder.setOnClickListener(object : ViewClickListener() {
                override fun onViewClicked(v: View) {
                    orderDetails?.let {
                        // Copies the review-related fields from the loaded order into the
                        // arguments for the review screen.
                        val args = OrderReviewArgs(
                            resName = it.resName,
                            resId = it.resId,
                            orderId = it.orderId,
                            reviewId = it.reviewId,
                            reviewRank = it.reviewRank,
                            reviewText = it.reviewText,
                            isEnableInsertReview = it.isEnableInsertReview
                        )
                        // Marks the source as order history; a successful review is reported back
                        // under "is_order_reviewed_key", which is handled at the end of
                        // `onViewCreated`.
                        navigate(
                            ReviewOrderDirections(args, ReviewSource.ORDER_HISTORY.sourceName),
                            this@ReorderBottomSheet
                        )
                    }
                }
            })
            reorderBottomSheetReorder.setOnClickListener(object : ViewClickListener() {
                override fun onViewClicked(v: View) {
                    orderDetails?.run {
                        val ev = FirebaseEventName.HAS_CLICKED_REORDER
                        // Attaches the screen id and the restaurant's id and name to the
                        // reorder-click event.
                        val fp = mapOf(
                            FirebaseAppParams.FIREBASE_SCREEN.param to FirebaseScreenId.REORDER.id,
                            FirebaseAppParams.RESTAURANT_ID.param to resId,
                            FirebaseAppParams.RESTAURANT_NAME.param to resName
                        )
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvent(
                                ev.eventName,
                                fp,
                                TrackerType.FIREBASE_TRACKER_TYPE
                            )
                        )
                        // Passes the loaded order with three fixed flags; the outcome comes back
                        // through `getReorderState()`, which `ReorderStateObserver` handles.
                        reorderViewModel.reorder(this, false, false, true)
                    }
                }
            })
        }
        binding.reorderBottomSheetOrderDishesRcv.adapter = adapter
        // Observes with the view lifecycle, so updates stop when the view is destroyed; null
        // values are ignored.
        reorderViewModel.getOrderDetails().observe(viewLifecycleOwner) { details ->
            details?.let {
                selectedRoute = SelectedRoute.fromDeliveryMethod(it.deliveryMethod)
                // Chooses the address title by route: delivery orders get the delivery title and
                // all others get the pickup title.
                val address = if (selectedRoute!!.isDelivery)
                    getString(R.string.page_order_reorder_order_delivery_address_title)
                else
                    getString(R.string.page_order_reorder_order_pickup_address_title)
                with(binding) {
                    reorderBottomSheetRestaurantName.text = details.resName
                    // Reparses the stored "dd/MM/yyyy HH:mm" string and shows only day/month, a
                    // bullet and the time, dropping the year; a null parse result leaves the text
                    // empty.
                    reorderBottomSheetOrderDate.text = SimpleDateFormat(
                        "dd/MM/yyyy HH:mm",
                        Locale.getDefault()
                    ).parse(details.orderDate)
                        ?.let {
                            SimpleDateFormat(
                                "dd/MM \u2022 HH:mm",
                                Locale.getDefault()
                            )
                                .format(it)
                        }
                        .orEmpty()
                    transactionInfoBottomSheetOrderTypeTitle.text = address
                    // Delivery orders show the order's address and pickup orders show the
                    // restaurant's address.
                    transactionInfoBottomSheetOrderType.text = selectedRoute?.let { route ->
                        if (route.isDelivery)
                            details.orderAddress
                        else
                            details.restaurantAddress
                    }
                    // The currency sign comes before the price, for example the sign followed by
                    // "42.50".
                    reorderBottomSheetOrderSummary.text = "$shekelString${priceFormat.format(details.orderPrice)}"
                    // The rate button is shown only when reviews are enabled for the order, and
                    // its text changes to the update wording when a review already exists.
                    if (details.isEnableInsertReview) {
                        reorderBottomSheetRateOrder.show()
                        if (details.reviewExist) {
                            reorderBottomSheetRateOrder.text = getString(R.string.page_order_reorder_update_rate_order)
                        }
                    }
                }
                // `orderDetails` is assigned only after the views and the list are filled, so the
                // click handlers act only on an order that is already shown.
                adapter.replace(details.dishList)
                orderDetails = details
            }
        }
        reorderViewModel.getReorderState().observe(viewLifecycleOwner, ReorderStateObserver(this))

        // Applies only to a review whose `transactionId` matches the shown order; the label
        // switches to the update wording when either the new review or the stored order has a
        // positive review id.
        reviewViewModel.getSubmittedReview().observe(viewLifecycleOwner) { reviewEntity ->
            reviewEntity?.let { myReview ->
                if (myReview.transactionId == orderDetails?.orderId) {
                    if (myReview.reviewId > 0 || orderDetails!!.reviewId > 0) {
                        binding.reorderBottomSheetRateOrder.text = getString(
                            R.string.page_order_reorder_update_rate_order
                        )
                    }
                }
            }
        }
        // The result value is cast to `Boolean`, and only `true` triggers `notifyOrderReviewed`.
        observeNavigationResult(this, "is_order_reviewed_key") { isSuccess ->
            if (isSuccess as Boolean) {
                TrackerInstances.notifyOrderReviewed(
                    requireContext()
                )
            }
        }
    }
}
