/*
 * A bottom sheet for rating a restaurant order with a star bar and a notes field, then submitting
 * that rating as a review. Navigation args supply the restaurant, order and transaction details.
 * They are also handed to a view model shared with the activity. That view model's reviewBody()
 * stream stores the loaded review and may fill the form. Submitting builds a body from the form
 * plus that stored review's reviewId, so it relies on a review having arrived first. Cancelling
 * sends the stored review back only if one arrived.
 */
package com.alvora.tbapp.features.revieworder

import actions.ActionClickListener
import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import base.BaseBottomSheetFragment
import androidx.navigation.NavArgsLazy
import clicks.BaseClickListener
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import androidx.lifecycle.lifecycleScope
import com.alvora.tbapp.databinding.BottomSheetRateOrderBinding
import org.koin.android.ext.android.getKoinScope
import listeners.NavigationClickListener
import ratings.RatingChangeListener
import revieworder.EnabledStateUpdate
import revieworder.ReviewOrderBottomSheetArgs
import revieworder.ReviewResultObserver
import org.koin.viewmodel.factory.KoinViewModelFactory
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import review.OrderReviewViewModel as ReviewOrderViewModel

class ReviewOrderBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_rate_order) {

    /**
     * Despite its name this holds the navigation arguments, decoded lazily from the arguments
     * bundle on first read; a missing bundle throws with the fragment in the message.
     */
    val sheetViewModel: ReviewOrderBottomSheetArgs by NavArgsLazy(ReviewOrderBottomSheetArgs::class) {
        arguments ?: error("Fragment $this has null arguments")
    }

    // Shared with the hosting activity; the Koin scope is resolved when the sheet is created.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    val reviewViewModel: ReviewOrderViewModel by run {
        // The activity is looked up only when the lazy value is first read, so the view model
        // comes from the activity's store and outlives this sheet.
        val activityProvider = { requireActivity() }
        val scope = getKoinScope()
        createViewModelLazy(
            ReviewOrderViewModel::class,
            { activityProvider().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(
                    ReviewOrderViewModel::class,
                    scope
                )
            }
        )
    }

    /**
     * Kept so onDestroyView can dismiss an indefinite bar that would otherwise stay on screen.
     */
    var snackbar: Snackbar? = null
    val binding by viewBinding(
        { fragment: Fragment -> BottomSheetRateOrderBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )
    /**
     * Assigned only by the reviewBody() observer; onCancel checks isInitialized before using it,
     * while the submit click reads it directly.
     */
    lateinit var review: BaseReviewBody
    /**
     * Sent both as the review ranking and as the analytics rating; nothing in this class writes
     * it, so it stays 0 unless other code updates it.
     */
    var restaurantRating = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Submit starts disabled and is re-enabled only from a loaded review's reviewEnabled
            // flag.
            rateOrderSheetSubmitRate.isEnabled = false
            rateOrderSheetToolbar.setNavigationOnClickListener(NavigationClickListener(this@ReviewOrderBottomSheet, 2))
            rateOrderSheetTitle.text = getString(R.string.page_rate_order_restaurant_name_title, sheetViewModel.args.resName)
            rateOrderSheetRatingBar.setOnRatingBarChangeListener(
                RatingChangeListener(
                    3,
                    binding,
                    this@ReviewOrderBottomSheet
                )
            )
            rateOrderSheetSubmitRate.setOnClickListener(object : BaseClickListener() {
                override fun onViewClicked(v: View) {
                    AnalyticsTracker.track(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_SUBMIT_RATE_ORDER.eventName,
                            mapOf(
                                FirebaseAppParams.RESTAURANT_NAME.param to sheetViewModel.args.resName,
                                FirebaseAppParams.TRANSACTION_TYPE.param to sheetViewModel.args.transactionType,
                                FirebaseAppParams.RESTAURANT_RATING.param to restaurantRating,
                                FirebaseAppParams.SCREEN_SOURCE.param to sheetViewModel.screenSource
                            ),
                            TrackerType.FIREBASE_TRACKER_TYPE
                        )
                    )
                    // A null or empty transactionId selects ReviewBody, which carries orderId as
                    // its transactionId; any other value selects RestaurantReviewBody with the
                    // string id, so "" and null both take the first branch.
                    val body: BaseReviewBody = if (sheetViewModel.args.transactionId.isNullOrEmpty()) {
                        ReviewBody(
                            comments = rateOrderSheetNotesInput.text.toString(),
                            resId = sheetViewModel.args.resId,
                            ranking = restaurantRating,
                            transactionType = sheetViewModel.args.transactionType,
                            transactionId = sheetViewModel.args.orderId,
                            reviewId = review.reviewId
                        )
                    } else {
                        RestaurantReviewBody(
                            comments = rateOrderSheetNotesInput.text.toString(),
                            resId = sheetViewModel.args.resId,
                            ranking = restaurantRating,
                            transactionType = sheetViewModel.args.transactionType,
                            transactionIdStr = sheetViewModel.args.transactionId ?: "",
                            reviewId = review.reviewId
                        )
                    }
                    reviewViewModel.submitReview(body)
                }
            })
        }
        reviewViewModel.run {
            // Gives the view model the same args this sheet reads before either LiveData is
            // observed.
            setArgs(sheetViewModel.args)
            reviewBody().observe(
                this@ReviewOrderBottomSheet.viewLifecycleOwner
            ) { body ->
                when (body) {
                    is BaseReviewBody -> {
                        this@ReviewOrderBottomSheet.review = body
                        when (body) {
                            // Only bodies that are not RestaurantReviewBody fill the form; a
                            // RestaurantReviewBody is stored but leaves the fields and enabled
                            // states unchanged.
                            !is RestaurantReviewBody -> {
                                with(binding) {
                                    // Integer division runs before the float conversion, so a
                                    // ranking of 7 becomes 3 and shows 3.0 stars, dropping the
                                    // half.
                                    rateOrderSheetRatingBar.rating = body.ranking.div(2).toFloat()
                                    rateOrderSheetNotesInput.setText(body.comments)
                                    // Submit button, notes layout and rating bar all follow the
                                    // same reviewEnabled flag, so a read-only review locks the
                                    // whole form.
                                    rateOrderSheetSubmitRate.isEnabled = sheetViewModel.args.reviewEnabled
                                    rateOrderSheetNotesInputLayout.isEnabled = sheetViewModel.args.reviewEnabled
                                    rateOrderSheetRatingBar.isEnabled = sheetViewModel.args.reviewEnabled
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            getStateLiveData().observe(viewLifecycleOwner, ReviewResultObserver(this@ReviewOrderBottomSheet))
        }
    }

    fun showSnackbar(text: String, actionText: String, action: ((View) -> Unit)?) {
        // The bar stays until it is dismissed or its action runs.
        val snackbar = Snackbar.make(requireView(), text, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionText, action?.let { ActionClickListener(it, 2) })

        // Raising the elevation lets the bar draw above the sheet's other views.
        snackbar.view.elevation = 1000f
        this.snackbar = snackbar
        snackbar.show()
    }

    fun updateEnabledState(enabled: Boolean) {
        // launchWhenStarted holds the update until the lifecycle is at least STARTED and suspends
        // it while the sheet is below that state.
        lifecycleScope.launchWhenStarted(EnabledStateUpdate(this, enabled, null))
    }

    override fun onCancel(dialog: DialogInterface) {
        // Dismissing before any review has loaded sends nothing to the view model.
        if (::review.isInitialized) reviewViewModel.cancelReview(review)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down because the bar was made with LENGTH_INDEFINITE
        // and is anchored to this view.
        snackbar?.dismiss()
        super.onDestroyView()
    }
}
