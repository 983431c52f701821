/*
 * Shows a dialog for a RestaurantError that cannot be dismissed by back press or outside taps. The
 * error's subtype decides the title, subtitle, image, whether cancel is visible, and the positive
 * button's label and style. These values are written into remembered states on every composition
 * and handed to OrderValidationDialogContent, which reads them while rendering. The caller's
 * negative and positive callbacks pass straight through to the dialog's buttons. The
 * MinimumNotReached case also calls onMinimumNotReached.
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

@Composable
fun showValidationDialog(
    type: RestaurantError,
    onMinimumNotReached: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
    onPositiveButtonClicked: (RestaurantError) -> Unit,
) {
    // These states are remembered without keys, so they persist across recompositions at this call
    // site, and the when below overwrites them each time.
    val isDismissed = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("") }
    val subtitle = remember { mutableStateOf("") }
    // Starts as an empty label with a default style; every branch replaces it before the dialog
    // content reads it.
    val positiveButtonConfiguration: MutableState<Pair<String, TextStyle>> = remember { mutableStateOf(Pair("", TextStyle())) }
    val imageRes = remember {
        mutableStateOf<Int?>(null)
    }
    val isCancelVisible = remember { mutableStateOf(true) }

    // Reset before the when, so a cancel button hidden by an earlier RestaurantNotFound reappears
    // if the error type changes.
    isCancelVisible.value = true
    // Each branch sets the title, subtitle, button configuration and image, so no value from a
    // previously shown error type carries over into the next.
    when (type) {
        is RestaurantError.AgeRestriction -> {
            title.value = stringResource(R.string.page_restaurant_age_restriction_dialog_title)
            // A null errorMessage yields an empty subtitle rather than failing.
            subtitle.value = type.errorMessage ?: ""

            val positiveButtonText = stringResource(R.string.page_restaurant_age_restriction_dialog_positive_button)
            positiveButtonConfiguration.value = Pair(
                positiveButtonText,
                TextStyle(
                    color = ColorTokens.Accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
                )
            )
            // Only this branch takes an image, from the error itself; the other branches clear the
            // image to null.
            imageRes.value = type.imageRes
        }
        is RestaurantError.MinimumNotReached -> {
            title.value = stringResource(R.string.error_order_validation_dialog_title)
            subtitle.value = type.errorMessage ?: ""

            val positiveButtonText = stringResource(R.string.error_order_validation_dialog_positive_action_text)
            positiveButtonConfiguration.value = Pair(
                positiveButtonText,
                TextStyle(
                    color = ColorTokens.Accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                )
            )
            imageRes.value = null
            // This call is made during composition, so it runs each time this branch is composed,
            // not only once when the dialog first appears.
            onMinimumNotReached()
        }
        is RestaurantError.RestaurantClosed -> {
            title.value = stringResource(R.string.error_order_validation_dialog_title)
            subtitle.value = type.errorMessage ?: ""

            val positiveButtonText = stringResource(R.string.error_order_validation_dialog_positive_action_text)
            positiveButtonConfiguration.value = Pair(
                positiveButtonText,
                TextStyle(
                    color = ColorTokens.Accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                )
            )
            imageRes.value = null
        }
        is RestaurantError.RestaurantNotFound -> {
            // A missing restaurant leaves nothing to cancel, only to acknowledge
            isCancelVisible.value = false
            title.value = stringResource(R.string.error_restaurant_not_found)
            // The subtitle is cleared because the title alone carries the message in this case.
            subtitle.value = ""

            val positiveButtonText = stringResource(R.string.ok)
            positiveButtonConfiguration.value = Pair(
                positiveButtonText,
                TextStyle(
                    color = ColorTokens.Accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                )
            )
            imageRes.value = null
        }
    }

    // Back presses and outside taps cannot dismiss the dialog, so the buttons are the user's only
    // actions in it; onDismissRequest just records isDismissed.
    Dialog(
        onDismissRequest = { isDismissed.value = true },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = OrderValidationDialogContent(
            title = title,
            imageRes = imageRes,
            subtitle = subtitle,
            onNegativeButtonClicked = onNegativeButtonClicked,
            onPositiveButtonClicked = onPositiveButtonClicked,
            restaurantError = type,
            isCustomCancelButton = isCancelVisible,
            validationDialogPositiveButtonConfiguration = positiveButtonConfiguration
        )
    )
}
