/*
 * Renders the coupon info bottom sheet: a title, the coupon's info text and a full-width close
 * button. The raw string goes into infoState, with a resource fallback when it is missing.
 * textState holds the HTML-parsed form of infoState, and only its plain text is shown. Closing is
 * left entirely to onCloseClick.
 */
package app.coupons2

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens as AccentColor
import com.alvora.tbapp.R

@Composable
internal fun CouponInfoSheet(
    couponInfo: String?,
    onCloseClick: () -> Unit
) {
    // Read here because remember's calculation block cannot make composable calls, so
    // stringResource is not usable inside it.
    val context = LocalContext.current

    // Falls back to the "no limitation" text when no coupon info is given
    val infoState = remember(couponInfo) {
        mutableStateOf(
            couponInfo.takeIf { !it.isNullOrEmpty() }
                ?: context.getString(R.string.page_coupon_info_no_coupon_limitation)
        )
    }

    // Parsed from infoState. Tags are stripped, and FROM_HTML_MODE_COMPACT separates block
    // elements with single line breaks rather than blank lines.
    val textState = remember(infoState.value) {
        // Keyed on the string value, so parsing reruns only when the info text changes and not on
        // every recomposition.
        mutableStateOf(
            Html.fromHtml(
                infoState.value,
                Html.FROM_HTML_MODE_COMPACT
            )
        )
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(all = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.page_coupon_info_title),
            style = boldTextStyle(
                color = AccentColor.textColor,
                fontSize = 18.sp
            )
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text(
            text = textState.value.toString(),
            style = regularTextStyle(
                color = AccentColor.textColor,
                fontSize = 14.sp
            )
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // Uses the same colours and height as the terms sheet's close button; the label comes from
        // CloseButtonHolder.
        Button(
            onClick = { onCloseClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonColors(
                containerColor = AccentColor.primaryColor,
                contentColor = Color.White,
                disabledContainerColor = AccentColor.disabledBackground,
                disabledContentColor = Color.White.copy(alpha = 0.5f)
            ),
            content = CloseButtonHolder.closeButtonContent
        )

    }
}
