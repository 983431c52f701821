/*
 * Shows restaurant reviews in a modal bottom sheet and defines how one review row is drawn. The
 * dialog creates three boolean states (alert visibility, user-review flag, loading). It passes the
 * same state objects both to a one-shot effect handler and to the sheet content, so a value
 * written by one is seen by the other on recomposition. ReviewItem renders one UserReview as a
 * name, a date, optional review text and a star rating.
 */
package app.restaurant.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import theme.AppColors
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import org.koin.androidx.compose.koinViewModel
import app.ui.form2.StarRating
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import viewmodels.ReviewsViewModel

/**
 * The view model defaults to one supplied by Koin, so callers may leave it out; data may be null
 * and is passed unchanged to both the effect handler and the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RestaurantInfoDialog(
    viewModel: ReviewsViewModel = koinViewModel(),
    modifier: Modifier,
    data: RestaurantData?,
    onDismissRequest: () -> Unit,
) {

    // Remembered, so the value survives recomposition but resets when the dialog leaves
    // composition; the state holder itself, not its value, is handed down so callees can write to
    // it.
    var isAlertVisibleUiState = remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current
    // Screen height in dp, which feeds the height cap below; for example, 800 gives a cap of 680
    // dp.
    val screenHeight = configuration.screenHeightDp
    // Starts true and, like isLoading, is shared by reference with the effect handler and the
    // content.
    val userReviewState = remember {
        mutableStateOf(true)
    }

    val isLoading = remember {
        mutableStateOf(false)
    }
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // LaunchedEffect coroutine.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered at this level so the scroll position is kept across recompositions of the sheet
    // content.
    val listState = rememberLazyListState()
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Keyed on Unit, so the handler starts once when the dialog enters composition and is not
    // restarted if data or viewModel change; it is cancelled when the dialog leaves composition.
    LaunchedEffect(Unit) {
        handleReviewSheetEffects(
            viewModel = viewModel,
            data = data,
            lifecycleOwner = lifecycleOwner,
            onDismissRequest = onDismissRequest,
            isAlertVisibleUiState = isAlertVisibleUiState,
            userReviewState = userReviewState,
            isLoading = isLoading,
        )
    }
    // A swipe-down or a tap outside the sheet only forwards to the caller's onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest.invoke()
        },
        // Keeps the sheet below the status bar and at most 85% of the screen height
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .heightIn(max = (screenHeight * 0.85f).dp),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        RestaurantReviewsContent(
            listState = listState,
            viewModel = viewModel,
            data = data,
            userReviewState = userReviewState,
            isAlertVisibleUiState = isAlertVisibleUiState,
            isLoading = isLoading
        )
    }
}

@Composable
fun ReviewItem(reviewItem: UserReview) {
    Row(
        modifier = Modifier
            .padding(all = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = reviewItem.shortUserName,
                style = boldTextStyleDefaults(
                    color = AppColors.TextPrimary,
                    fontSize = 16.sp,
                )
            )
            Text(
                text = reviewItem.date,
                style = regularTextStyle(
                    color = AppColors.TextSecondary,
                    fontSize = 14.sp,
                )
            )
            // A blank or whitespace-only review shows neither the spacer nor the text, so a
            // rating-only row stays compact.
            if (!reviewItem.review.isBlank()) {
                Spacer(Modifier.height(4.dp))

                Text(
                    text = reviewItem.review,
                    style = regularTextStyle(
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                    )
                )
            }
        }
        // rank is halved, so rank 7 draws 3.5 stars and rank 10 draws 5.
        StarRating(
            modifier = Modifier.fillMaxWidth(),
            rating = reviewItem.rank.toFloat() / 2f,
            starSize = 2.dp
        )
    }
}
