/*
 * Renders the terms-of-use bottom sheet: a title, the terms text from a resource parsed as HTML,
 * and a full-width close button. Layout, spacing and button colours match CouponInfoSheet. The
 * text here is fixed, so no state is kept, and closing is left to onCloseClick.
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
internal fun TermsOfUseSheet(onCloseClick: () -> Unit) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(all = 16.dp)
    ) {
        // The title uses the general terms_of_use string, not a coupons-specific one.
        Text(
            text = stringResource(R.string.terms_of_use),
            style = boldTextStyle(
                color = AccentColor.textColor,
                fontSize = 18.sp
            )
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // Parsed on every recomposition, since nothing is remembered here. toString() drops the
        // spans, leaving plain text with tags removed and block elements split by single line
        // breaks.
        Text(
            text = Html.fromHtml(
                context.getString(R.string.page_coupons_terms_of_use_details),
                Html.FROM_HTML_MODE_COMPACT
            ).toString(),
            style = regularTextStyle(
                color = AccentColor.textColor,
                fontSize = 14.sp
            )
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // The label comes from CloseButtonAltHolder, whose text and style match the info sheet's
        // close button.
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
            content = CloseButtonAltHolder.closeButtonAltContent
        )

    }
}
