package com.alvora.tbapp.features.revieworder

import actions.ActionClickListener
import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import base.BaseBottomSheetFragment
import c7.g_2
import clicks.BaseClickListener
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import coroutines.LifecycleScopes
import com.alvora.tbapp.databinding.BottomSheetRateOrderBinding
import fa.q_2
import listeners.NavigationClickListener
import ratings.RatingChangeListener
import revieworder.EnabledStateUpdate
import revieworder.ReviewOrderBottomSheetArgs
import revieworder.ReviewResultObserver
import services.InjectedService
import si.b_2
import tracking.AnalyticsEvent
import tracking.TrackerType
import v8.a_2
import viewmodel.ReviewOrderViewModel

class ReviewOrderBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_rate_order) {

    val sheetViewModel: ReviewOrderBottomSheetArgs by g_2(ReviewOrderBottomSheetArgs::class) {
        // Missing arguments fail fast with IllegalStateException instead of yielding empty args.
        arguments ?: error("Fragment $this has null arguments")
    }

    // Shared with the hosting activity; the Koin scope is resolved when the sheet is created.
    val reviewViewModel: ReviewOrderViewModel by run {
        // Wrapped in a lambda so requireActivity runs only when the lazy is first read, after the
        // fragment is attached.
        val activityProvider = { requireActivity() }
        val scope = q_2.O(this)
        createViewModelLazy(
            ReviewOrderViewModel::class,
            { activityProvider().viewModelStore },
            factoryProducer = {
                b_2.k(
                    activityProvider(),
                    ReviewOrderViewModel::class,
                    null,
                    null,
                    null,
                    scope
                )
            }
        )
    }

    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        q_2.O(this).a(null, InjectedService::class, null)
    }

    var snackbar: Snackbar? = null
    val binding by q_2.f0(
        this,
        { fragment: Fragment -> BottomSheetRateOrderBinding.bind(fragment.requireView()) },
        a_2.a_5
    )
    lateinit var review: BaseReviewBody
    var restaurantRating = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Submit starts disabled because its click handler reads the lateinit review, which is
            // assigned only by the review observer below.
            rateOrderSheetSubmitRate.isEnabled = false
            rateOrderSheetToolbar.setNavigationOnClickListener(NavigationClickListener(this@ReviewOrderBottomSheet, 2))
            rateOrderSheetTitle.text = getString(R.string.page_rate_order_restaurant_name_title, sheetViewModel.args.resName)
            rateOrderSheetRatingBar.setOnRatingChangeListener(
                RatingChangeListener(
                    3,
                    binding,
                    this@ReviewOrderBottomSheet
                )
            )
            rateOrderSheetSubmitRate.setOnClickListener(object : BaseClickListener() {
                override fun onViewClicked(v: View) {
                    // An event is sent on every submit click, before the request body is built.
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
                    // An empty transactionId counts the same as null, so the review is keyed by
                    // orderId. Any other value sends a RestaurantReviewBody keyed by
                    // transactionId.
                    val body: BaseReviewBody = if (sheetViewModel.args.transactionId.isNullOrEmpty()) {
                        ReviewBody(
                            comments = rateOrderSheetNotesInput.text.toString(),
                            resId = sheetViewModel.args.resId,
                            ranking = restaurantRating,
                            transactionType = sheetViewModel.args.transactionType,
                            orderId = sheetViewModel.args.orderId,
                            reviewId = review.reviewId
                        )
                    } else {
                        RestaurantReviewBody(
                            comments = rateOrderSheetNotesInput.text.toString(),
                            resId = sheetViewModel.args.resId,
                            ranking = restaurantRating,
                            transactionType = sheetViewModel.args.transactionType,
                            transactionId = sheetViewModel.args.transactionId ?: "",
                            reviewId = review.reviewId
                        )
                    }
                    reviewViewModel.submitReview(body)
                }
            })
        }
        reviewViewModel.run {
            // The load starts before the observers attach; LiveData still hands its latest value
            // to an observer added later.
            loadReview(sheetViewModel.args)
            getReviewLiveData().observe(
                this@ReviewOrderBottomSheet.viewLifecycleOwner
            ) { body ->
                when (body) {
                    is BaseReviewBody -> {
                        // Assigned before the form is filled; the submit click and onCancel both
                        // read this value.
                        this@ReviewOrderBottomSheet.review = body
                        when (body) {
                            // Only non-restaurant bodies fill the form. A RestaurantReviewBody is
                            // stored in review but leaves the rating, notes and enabled states
                            // untouched.
                            !is RestaurantReviewBody -> {
                                with(binding) {
                                    // ranking.div(2) is integer division done before toFloat, so
                                    // ranking 8 shows 4.0 stars and ranking 7 shows 3.0, never
                                    // 3.5.
                                    rateOrderSheetRatingBar.rating = body.ranking.div(2).toFloat()
                                    rateOrderSheetNotesInput.setText(body.comments)
                                    // reviewEnabled from the arguments decides whether a loaded
                                    // review can be edited and resubmitted; false keeps all three
                                    // controls disabled.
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
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or its action
        // runs.
        val snackbar = Snackbar.make(requireView(), text, -2)
            .setAction(actionText, action?.let { ActionClickListener(it, 2) })

        // The raised elevation keeps the bar drawn above the sheet's own content.
        snackbar.i_2.elevation = 1000f
        // Kept in a field so onDestroyView can reach the indefinite snackbar.
        this.snackbar = snackbar
        snackbar.j()
    }

    fun updateEnabledState(enabled: Boolean) {
        LifecycleScopes.of(this).b(EnabledStateUpdate(this, enabled, null))
    }

    override fun onCancel(dialog: DialogInterface) {
        reviewViewModel.cancelReview(review)
    }

    override fun onDestroyView() {
        snackbar?.b(3)
        super.onDestroyView()
    }
}
