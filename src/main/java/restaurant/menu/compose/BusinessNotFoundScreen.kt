/*
 * Shows a full-screen notice that the business could not be found. It has a close icon at the top
 * end and a centred column of illustration, title, subtitle and action button.
 * BusinessNotFoundContent reports which control was used through its Boolean: false for the close
 * icon, true for the button. The public BusinessNotFoundScreen discards that flag. The screen is
 * also reported to TrackScreenView under the missing-business id.
 */
package restaurant.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ActionButton
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import app.reorder.ui.TrackScreen as TrackScreenView
import typography.TextStyles.bodyStyle
import ralvolor.clickableModifier as onTap
import typography.TextStyles.titleStyle
import theme.PrimaryTextColor

@Composable
internal fun BusinessNotFoundContent(
    onBackClicked: (isChange: Boolean) -> Unit
) {
    // Called ahead of the Box each time this function composes; any once-only behaviour depends on
    // TrackScreenView itself.
    TrackScreenView(FirebaseScreenId.MISSING_BUSINESS.id, null)

    // The insets padding keeps the close icon and content clear of the status and navigation bars;
    // the transparent background lets whatever is behind show through.
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Close icon: anchored to the top end, inset by 16dp, and reports false.
        Image(
            painter = painterResource(R.drawable.ic_close_rounded_grey),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .onTap { onBackClicked(false) }
        )
        // Centred in the Box with 48dp on each side; children are centred horizontally and spaced
        // 16dp, 8dp and 24dp apart.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.business_not_found_illustration),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.page_mobile_payment_cant_find_business_no_cards_title),
                style = titleStyle(PrimaryTextColor, 20.sp).copy(lineHeight = 28.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Only the subtitle sets centred text alignment; the title uses the default.
            Text(
                text = stringResource(R.string.page_mobile_payment_cant_find_business_no_cards_subtitle),
                textAlign = TextAlign.Center,
                style = bodyStyle(PrimaryTextColor, 14.sp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button text is just the resource string as an AnnotatedString; a tap reports
            // true to onBackClicked.
            ActionButton(
                modifier = Modifier.padding(vertical = 16.dp),
                buttonModifier = Modifier.height(40.dp),
                text = buildAnnotatedString {
                    append(stringResource(R.string.page_mobile_payment_cant_find_business_button_text))
                },
                elevation = 0.dp,
                needToTrackButton = true,
                onButtonClicked = { onBackClicked(true) }
            )
        }
    }
}

/** The notice for callers that only leave: the close icon and the button both call [onBackClick]. */
@Composable
fun BusinessNotFoundScreen(onBackClick: () -> Unit) = BusinessNotFoundContent { onBackClick() }
