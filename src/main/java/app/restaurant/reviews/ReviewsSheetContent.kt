/*
 * Drives the restaurant reviews sheet through three shared MutableState flags.
 * handleReviewSheetEffects requests the first page and copies each reviews state into those flags.
 * RestaurantReviewsContent reads the flags to choose what to draw. The effect must be running for
 * the content to leave its initial flags; the review rows themselves come straight from the view
 * model's state.
 */
package app.restaurant.reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import viewmodels.ReviewsViewModel

/**
 * The reviews sheet's loading: the restaurant's first page, then its state while the sheet's owner is started — the
 * loader, whether there are reviews, and an alert when loading failed.
 */
suspend fun handleReviewSheetEffects(
    viewModel: ReviewsViewModel,
    data: RestaurantData?,
    lifecycleOwner: LifecycleOwner,
    onDismissRequest: () -> Unit,
    isAlertVisibleUiState: MutableState<Boolean>,
    userReviewState: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) = coroutineScope {
    // Launched as a sibling so the request starts while the collection below is already listening;
    // with no restaurant data the request goes out for id 0. Because the state flow never
    // completes, coroutineScope keeps this function suspended until the caller's scope is
    // cancelled.
    launch { viewModel.loadReviews(data?.id ?: 0, 0) }
    // Collection pauses while the owner is below STARTED and picks up the current state on return,
    // so the flags catch up.
    viewModel.reviewsState().flowWithLifecycle(lifecycleOwner.lifecycle).collect {
        isLoading.value = it.isLoading
        // Counting loading as having reviews keeps the list branch on through a reload: loading
        // with zero reviews gives true, while a finished load with zero reviews gives false, so
        // only the title shows.
        userReviewState.value = it.isLoading || it.reviews.isNotEmpty()
        isAlertVisibleUiState.value = it.errorMessage.isNotEmpty()
    }
}

/** The reviews sheet's body: its title, then the skeleton while loading, or one row per review. */
@Composable
fun RestaurantReviewsContent(
    listState: LazyListState,
    viewModel: ReviewsViewModel,
    data: RestaurantData?,
    userReviewState: MutableState<Boolean>,
    isAlertVisibleUiState: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    val state by viewModel.reviewsState().collectAsState()
    Column {
        Text(stringResource(R.string.page_restaurant_reviews_title), Modifier.padding(16.dp))
        // Branch order sets precedence: the skeleton wins over an error, and an error hides any
        // reviews already loaded.
        when {
            isLoading.value -> ReviewSkeletonList()
            isAlertVisibleUiState.value -> Text(stringResource(R.string.page_restaurant_menu_loading_failed_message), Modifier.padding(16.dp))
            userReviewState.value -> LazyColumn(state = listState) { items(state.reviews) { ReviewItem(it) } }
        }
    }
}
