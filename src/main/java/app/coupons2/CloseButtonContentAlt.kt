/*
 * Defines the same label as CloseButtonContent: the same resource, style and baseline alignment.
 * TermsOfUseSheet reaches this copy through CloseButtonAltHolder, so editing one copy leaves the
 * other sheet's button unchanged.
 */
package app.coupons2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyle
import com.alvora.tbapp.R

internal val CloseButtonContentAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.page_coupons_coupons_bottom_sheet_close_button),
        modifier = Modifier.alignByBaseline(),
        style = boldTextStyle(
            color = Color.White,
            fontSize = 14.sp
        )
    )
}
