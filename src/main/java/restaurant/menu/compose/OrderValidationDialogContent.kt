/*
 * Lays out the body of an order validation dialog: a bold title, an optional image, a centered
 * subtitle and a right-aligned row of one or two text buttons. Every displayed value is read from
 * a MutableState passed in by the caller. The dialog therefore recomposes when the caller rewrites
 * those states, without needing new arguments. The positive button reports the restaurantError it
 * was built with through onPositiveButtonClicked, while the cancel text calls
 * onNegativeButtonClicked with no argument.
 */
package restaurant.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

fun OrderValidationDialogContent(
    title: MutableState<String>,
    imageRes: MutableState<Int?>,
    subtitle: MutableState<String>,
    onNegativeButtonClicked: () -> Unit,
    onPositiveButtonClicked: (RestaurantError) -> Unit,
    restaurantError: RestaurantError,
    isCustomCancelButton: MutableState<Boolean>,
    validationDialogPositiveButtonConfiguration: MutableState<Pair<String, TextStyle>>
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(5.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title.value,
            style = TextStyle(
                color = ColorTokens.Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Optional illustration, shown only for errors that carry an image
        val image = imageRes.value
        // Copying the state into a local lets the smart cast to Int apply before the value is
        // passed to painterResource.
        if (image != null) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // This spacer is added only with the image, so without an image the title and subtitle
            // stay 16dp apart rather than 32dp.
            Spacer(modifier = Modifier.height(16.dp))
        }

        Text(
            text = subtitle.value,
            style = TextStyle(
                color = ColorTokens.Primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Arrangement.End pushes both buttons to the right edge, and the positive button always
        // comes last.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When this is false only the positive button is shown, which is the case for
            // RestaurantNotFound in showValidationDialog.
            if (isCustomCancelButton.value) {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.clickable {
                        onNegativeButtonClicked()
                    },
                    style = TextStyle(
                        color = ColorTokens.Accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                    )
                )
                // The 16dp gap keeps the cancel text and the positive text apart.
                Spacer(modifier = Modifier.width(16.dp))
            }

            // The label and its style both come from the pair, so callers can restyle the button
            // for each error without touching this layout.
            Text(
                text = validationDialogPositiveButtonConfiguration.value.first,
                modifier = Modifier.clickable {
                    // restaurantError is captured when the content lambda is built, so the
                    // callback receives the same error that selected the dialog's contents.
                    onPositiveButtonClicked(restaurantError)
                },
                style = validationDialogPositiveButtonConfiguration.value.second
            )
        }
    }
}
