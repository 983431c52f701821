/*
 * Shows a restaurant's reviews in a bottom sheet list that loads pages on demand. onCreate reads
 * the restaurant id from the navigation arguments, attaches the presenter and builds the adapter.
 * onViewCreated asks for page 0, wires the list and shows a skeleton placeholder. Each scroll
 * state change at the list's end adds a loading row and asks for the next page. The presenter
 * answers through onReviewsLoaded, which drops the loading row, swaps the skeleton for the real
 * adapter, appends the reviews and clears the loading flag.
 */
package com.alvora.tbapp.features.restaurants.menu.reviews

import adapters.RestaurantReviewsAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.BottomSheetRestaurantReviewsBinding
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import contract.RestaurantReviews
import contract.RestaurantReviewsBottomSheetArgs
import norsara.com.core.views.hide
import items.LoadingItem
import org.koin.android.ext.android.inject
import skeleton.RecyclerSkeleton
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import utils.ColorUtils

/**
 * A bottom sheet that shows the reviews of a restaurant.
 */
class RestaurantReviewsBottomSheet :
    BaseBottomSheetFragment(
        R.layout.bottom_sheet_restaurant_reviews,
        R.string.page_restaurant_reviews_title
    ),
    RestaurantReviews.View {

    /**
     * Bound to the sheet's inflated layout, so it is only usable between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewBinding(BottomSheetRestaurantReviewsBinding::bind)
    /**
     * Holds the navigation arguments; only restaurantId is read from it.
     */
    private val viewModel by navArgs<RestaurantReviewsBottomSheetArgs>()

    /**
     * Resolved through Koin; its results come back to this sheet through onReviewsLoaded.
     */
    private val reviewsPresenter: RestaurantReviews.Presenter by inject()

    /**
     * Created in onViewCreated, so callers go through a safe call.
     */
    private var skeletonLoader: RecyclerSkeleton? = null

    private lateinit var adapter: RestaurantReviewsAdapter

    /**
     * Index of the page last requested: page 0 is asked for in onViewCreated, and each later
     * request bumps it first.
     */
    private var pageIndex = 0
    private var restaurantId = 0
    /**
     * Set once a page comes back with fewer than 20 reviews; after that, scrolling asks for
     * nothing more.
     */
    private var isLastPage = false
    /**
     * True while a page request is outstanding, so repeated scroll events can't stack duplicate
     * requests; cleared in onReviewsLoaded.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_sheet)

        // The view is attached here, before any getReviews call in onViewCreated.
        reviewsPresenter.attachView(this, lifecycle)

        restaurantId = viewModel.restaurantId

        // Built in onCreate so that onViewCreated can hand the same instance to both the list and
        // the skeleton builder.
        adapter = RestaurantReviewsAdapter(requireContext())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.setCurrentScreen(requireActivity(), FirebaseScreenId.RESTAURANT_REVIEWS.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.track(
            AnalyticsEvent(
                FirebaseEventName.HAS_VIEWED_RESTAURANT_REVIEWS.eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
        // Asks for the first page; the results arrive in onReviewsLoaded.
        reviewsPresenter.getReviews(restaurantId, 0)
        with(binding) {

            restaurantReviewsBottomSheetReviewsList.run {
                adapter = this@RestaurantReviewsBottomSheet.adapter
                // add divider.
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                // add scroll listener for infinite scroll.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        val totalItemCount = recyclerView.layoutManager!!.itemCount
                        val lastVisibleItemPosition =
                            (recyclerView.layoutManager!! as LinearLayoutManager)
                                .findLastVisibleItemPosition()

                        // Fires only when the last item is visible: with 40 items loaded, a last
                        // visible position of 39 gives 39 + 1 == 40 and triggers a load, while
                        // position 38 does not.
                        if (!isLoading && totalItemCount == (lastVisibleItemPosition + 1) && !isLastPage) {
                            // Footer row that onReviewsLoaded takes off again by removing the
                            // adapter's last element.
                            this@RestaurantReviewsBottomSheet.adapter.add(LoadingItem())
                            isLoading = true
                            // Pre-increment, so the page after the last one requested is sent, for
                            // example 1 after the initial 0.
                            reviewsPresenter.getReviews(restaurantId, ++pageIndex)
                        }
                    }
                })
            }

            // Puts five rows of the review skeleton layout in front of the real adapter until the
            // first results arrive.
            skeletonLoader = RecyclerSkeleton(
                RecyclerSkeleton.Builder(restaurantReviewsBottomSheetReviewsList).apply {
                    adapter = this@RestaurantReviewsBottomSheet.adapter
                    layoutItem = R.layout.item_restaurant_review_skeleton
                    isShimmerEnabled = false
                    shimmerColor = ContextCompat.getColor(
                        restaurantReviewsBottomSheetReviewsList.context,
                        R.color.hawkes_blue
                    )
                    shimmerAngle = 15
                    highlightColor = ColorUtils.highlightColor()
                    shimmerDuration = 1500
                    skeletonItemsCount = 5
                }
            )

            skeletonLoader?.show()
        }
    }

    override fun onReviewsLoaded(reviewList: RestaurantReviewsWrapper) {
        // Drops the last row, which on later pages is the LoadingItem added by the scroll
        // listener.
        adapter.remove(adapter.elements.size - 1)
        // put the real adapter back in place of the skeleton.
        if (adapter.isEmpty()) skeletonLoader?.let { it.recyclerView.adapter = it.actualAdapter }
        // A short page marks the end: 12 reviews set isLastPage, while exactly 20 leave it open,
        // so one more request follows.
        if (reviewList.reviews.size < 20) isLastPage = true
        adapter.add(reviewList.reviews)
        binding.restaurantReviewsBottomSheetProgress.hide()
        // Cleared last, once the new rows are in, so the scroll listener can ask for the next
        // page.
        isLoading = false
    }
}
