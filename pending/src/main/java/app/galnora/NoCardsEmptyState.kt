/*
 * Draws the screen shown when there are no cards. It puts a title and an image in the middle, and
 * places a tappable line at the bottom. Part of that line is highlighted in bold, and tapping
 * anywhere on it calls onManageCardsClicked.
 */
package app.galnora

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.BodyTextColor
import app.colors.HighlightTextColor
import app.colors.TitleTextColor
import app.ui.bodyTextStyle
import app.ui.tappable
import app.ui.titleTextStyle
import com.alvora.tbapp.R

/**
 * Holds no state, so everything the screen does comes from the callback passed in.
 */
internal object NoCardsEmptyState {

    @JvmStatic
    @Composable
    fun ShowContent(onManageCardsClicked: () -> Unit) {
        // The Box lets the centered column and the bottom text share one area. The 35dp bottom
        // padding lifts the text off the edge.
        Box(modifier = Modifier.fillMaxSize().padding(bottom = 35.dp)) {
            // The column fills the box and centers its children both ways, so the title and image
            // stay mid-screen whatever the bottom text is.
            Column(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.page_mobile_payment_no_cards_empty_state_title),
                    style = titleTextStyle(color = TitleTextColor, fontSize = 18.sp)
                )
                // Leaves a 32dp gap between the title and the image.
                Spacer(modifier = Modifier.height(32.dp))
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_cashier_no_cards_empty_state),
                    contentDescription = null
                )
            }

            // This text is a direct child of the Box, aligned BottomCenter, so it overlays the
            // column instead of pushing it up.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.page_mobile_payment_activate_card))
                    // The space keeps the plain part apart from the highlighted part.
                    append(" ")
                    // Only the second string gets the highlight color and bold font. The first
                    // keeps the body style.
                    withStyle(
                        style = SpanStyle(
                            color = HighlightTextColor,
                            fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
                        )
                    ) {
                        append(stringResource(id = R.string.page_mobile_payment_activate_card_to_ten_bis_management))
                    }
                },
                style = bodyTextStyle(color = BodyTextColor, fontSize = 14.sp),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .tappable(onClick = { onManageCardsClicked() })
            )
        }
    }
}
