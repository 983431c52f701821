/*
 * Starts three coroutines in scope. One requests reviews, and the other two pass the view model's
 * reviews and pagination flows to LifecycleFlowCollector, copying each value into the caller's
 * MutableState objects.
 */
package app.restaurant.reviews

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import flows.LifecycleFlowCollector
import viewmodels.ReviewsViewModel

fun ReviewSheetEffects(
    scope: CoroutineScope,
    viewModel: ReviewsViewModel,
    restaurant: RestaurantData?,
    lifecycleOwner: LifecycleOwner,
    onRefresh: () -> Unit,
    reviews: MutableState<List<UserReview>>,
    isLoading: MutableState<Boolean>,
    isVisible: MutableState<Boolean>
) {
    scope.launch {
        // A null restaurant falls back to id 0; the second argument is always 0.
        viewModel.loadReviews(
            restaurant?.id ?: 0,
            0
        )
    }

    scope.launch {
        LifecycleFlowCollector(lifecycleOwner, viewModel.reviewsState()) {
            reviews.value = it.reviews
            isLoading.value = it.isLoading
            // reviews and isLoading are set before onRefresh, so an emission carrying an error
            // still applies its list and flag.
            if (it.errorMessage.isNotEmpty()) {
                onRefresh()
            }
        }
    }

    scope.launch {
        LifecycleFlowCollector(lifecycleOwner, viewModel.paginationState()) {
            // isVisible follows the pagination state's isLoading, not the reviews state's.
            isVisible.value = it.isLoading
        }
    }
}
