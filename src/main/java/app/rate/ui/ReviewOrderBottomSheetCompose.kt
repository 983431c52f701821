/*
 * Shows a modal bottom sheet for rating an order with one to five stars and a free-text note, then
 * sends the review. Rating and note start from the values already in the review args. Send first
 * logs an analytics event, then builds one of two request bodies and submits it on the
 * composition's coroutine scope. The sending flag keeps the button disabled until the submit
 * finishes. The sheet reports a completed send, a close tap and a swipe or back dismissal through
 * three separate callbacks.
 */
package app.rate.ui

import analytics.AnalyticsTracker
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.revieworder.transaction.ReviewSubmitterImpl
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import revieworder.repo.ReviewOrderRepo

/**
 * The rate-order sheet: star rating and notes for [orderReviewArgs], sent through the review
 * repository. [onSubmit] runs when the sheet is dismissed by swipe or back, [onDismiss] once the
 * review was sent, [onClose] when the user closes it without sending. [source] is the screen that
 * opened it, reported with the submit event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("ReviewOrderBottomSheet")
fun ReviewOrderBottomSheet(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    source: String,
    horizontalPadding: Dp = 0.dp,
    orderReviewArgs: OrderReviewArgs,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    // The repository comes from Koin; the submitter wrapping it is remembered per repository
    // instance, so recomposition does not rebuild it.
    val repo = koinInject<ReviewOrderRepo>()
    val submitter = remember(repo) { ReviewSubmitterImpl(repo) }
    val scope = rememberCoroutineScope()
    // When isExpanded is true the sheet skips the half-open state and opens fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = isExpanded)
    // Rating and notes are keyed on the args, so a different order resets them to that order's
    // stored rank and text instead of keeping edits from the previous one.
    var rating by remember(orderReviewArgs) { mutableIntStateOf(orderReviewArgs.reviewRank) }
    var notes by remember(orderReviewArgs) { mutableStateOf(orderReviewArgs.reviewText) }
    // The button stays enabled only when reviewing is allowed, the rating is above zero and no
    // send is running; for example, with rating 0 it stays disabled until a star is tapped.
    var sending by remember { mutableStateOf(false) }

    // A swipe down or a back press runs onSubmit; nothing is sent on that path.
    ModalBottomSheet(onDismissRequest = onSubmit, modifier = modifier, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
            Row(Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.page_rate_order_restaurant_name_title, orderReviewArgs.resName),
                    Modifier.weight(1f)
                )
                // Closing runs onClose without sending and without the analytics event.
                Text("✕", Modifier.clickable(onClick = onClose).padding(8.dp))
            }
            Row {
                // Stars up to the rating are filled: rating 3 draws ★★★☆☆. A tap sets the rating
                // to that star's number and is ignored while reviewing is disabled.
                for (star in 1..5) {
                    Text(
                        if (star <= rating) "★" else "☆",
                        Modifier.clickable(enabled = orderReviewArgs.reviewEnabled) { rating = star }.padding(4.dp)
                    )
                }
            }
            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                enabled = orderReviewArgs.reviewEnabled,
                modifier = Modifier.fillMaxWidth()
            )
            // The analytics event is tracked on every tap, before the send, so it is recorded even
            // when the submit later fails.
            Button(
                onClick = {
                    AnalyticsTracker.track(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_SUBMIT_RATE_ORDER.eventName,
                            mapOf(
                                FirebaseAppParams.RESTAURANT_NAME.param to orderReviewArgs.resName,
                                FirebaseAppParams.TRANSACTION_TYPE.param to orderReviewArgs.transactionType,
                                FirebaseAppParams.RESTAURANT_RATING.param to rating,
                                FirebaseAppParams.SCREEN_SOURCE.param to source
                            ),
                            arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                        )
                    )
                    // Keyed by orderId when there is no transactionId, as the fragment sheet does.
                    val body: BaseReviewBody = if (orderReviewArgs.transactionId.isEmpty()) {
                        // With no transaction id, the order id is sent in the transactionId field.
                        ReviewBody(
                            comments = notes,
                            resId = orderReviewArgs.resId,
                            ranking = rating,
                            transactionType = orderReviewArgs.transactionType,
                            transactionId = orderReviewArgs.orderId,
                            reviewId = orderReviewArgs.reviewId
                        )
                    } else {
                        // With a transaction id, it goes as a string in transactionIdStr.
                        RestaurantReviewBody(
                            comments = notes,
                            resId = orderReviewArgs.resId,
                            ranking = rating,
                            transactionType = orderReviewArgs.transactionType,
                            transactionIdStr = orderReviewArgs.transactionId,
                            reviewId = orderReviewArgs.reviewId
                        )
                    }
                    sending = true
                    scope.launch {
                        // Any exception from the submit counts as not sent. The flag is cleared
                        // either way, so after a failure the button is enabled again and the user
                        // can retry. onDismiss runs only after a successful send.
                        val sent = runCatching { submitter.submit(body) }.isSuccess
                        sending = false
                        if (sent) onDismiss()
                    }
                },
                enabled = orderReviewArgs.reviewEnabled && rating > 0 && !sending,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.page_rate_order_submit_rate))
            }
        }
    }
}
