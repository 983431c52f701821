/*
 * Keeps a restaurant's review list and two loading flags in state flows for the sheet to observe.
 * loadReviews raises the flag for the requested page, waits on the fetcher, then either replaces
 * or extends the list, or records an error.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.flowstate.Result2
import app.network.source.Fetcher
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A restaurant's reviews for the reviews sheet, loaded page by page through [fetcher]; later pages are appended. */
class ReviewsViewModel(private val fetcher: Fetcher) : ViewModel() {
    data class ReviewsState(val reviews: List<UserReview> = emptyList(), val isLoading: Boolean = false, val errorMessage: String = "")
    data class PaginationState(val isLoading: Boolean = false)

    private val reviews = MutableStateFlow(ReviewsState())
    private val pagination = MutableStateFlow(PaginationState())

    fun reviewsState(): StateFlow<ReviewsState> = reviews
    fun paginationState(): StateFlow<PaginationState> = pagination

    /** Page 0 shows the loader of the whole sheet, later pages the loader under the list. */
    suspend fun loadReviews(restaurantId: Int, page: Int) {
        // Starting page 0 also clears any earlier error.
        if (page == 0) reviews.update { it.copy(isLoading = true, errorMessage = "") } else pagination.value = PaginationState(true)
        val result = fetcher.fetch(restaurantId, page)
        // Null unless the result is a success carrying a wrapper with a non-null review list. A
        // success holding other data falls to the error branch as "error".
        val loaded = ((result as? Result2.Success<*>)?.data as? RestaurantReviewsWrapper)?.reviews
        reviews.update {
            // On failure the reviews already shown are kept. For example, ten loaded reviews stay
            // while the error message is set.
            if (loaded == null) it.copy(isLoading = false, errorMessage = (result as? Result2.Failed)?.cause?.toString() ?: "error")
            else it.copy(reviews = if (page == 0) loaded else it.reviews + loaded, isLoading = false)
        }
        // Cleared on both paths, including page 0, which never raised it.
        pagination.value = PaginationState(false)
    }
}
