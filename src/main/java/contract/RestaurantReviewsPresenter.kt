/*
 * attachView stores the view and the lifecycle that getReviews later depends on, so it must be
 * called first. Each fetch runs in that lifecycle's coroutine scope and is cancelled when the
 * lifecycle is destroyed.
 */
package contract

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.flowstate.Result2
import app.network.source.Fetcher
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import kotlinx.coroutines.launch

/**
 * Loads a restaurant's reviews page by page through [fetcher] and hands each loaded page to the attached view.
 */
class RestaurantReviewsPresenter(private val fetcher: Fetcher) : RestaurantReviews.Presenter {
    private var view: RestaurantReviews.View? = null
    private var lifecycle: Lifecycle? = null

    override fun attachView(view: RestaurantReviews.View, lifecycle: Lifecycle) {
        this.view = view
        this.lifecycle = lifecycle
    }

    override fun getReviews(restaurantId: Int, page: Int) {
        // Before attachView no lifecycle exists, so the call returns without fetching anything.
        val lifecycle = lifecycle ?: return
        lifecycle.coroutineScope.launch {
            // Only a Result2.Success carrying a RestaurantReviewsWrapper reaches the view; any
            // other result is dropped without notice.
            val result = fetcher.fetch(restaurantId, page)
            ((result as? Result2.Success<*>)?.data as? RestaurantReviewsWrapper)?.let { view?.onReviewsLoaded(it) }
        }
    }
}
