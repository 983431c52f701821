/*
 * Draws the credit balance banner: a full-width box with a three-color horizontal gradient behind
 * a centered column holding the credit icon, the formatted shekel amount and the section title.
 * The order of the gradient colors flips under right-to-left layout.
 */
package app.jalrotec.creditmanage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import java.text.DecimalFormat

/**
 * Adds a shekel prefix, thousands grouping and exactly two decimals, so 1234.5 becomes ₪1,234.50
 * and a negative value gets a leading minus, as in -₪5.00; separators follow the default locale.
 */
private val shekelFormat = DecimalFormat("₪#,##0.00")

@Composable
internal fun CreditAmountSection(amount: Double) {
    // The gradient is mirrored so it always runs the same way relative to the reading direction
    val gradientColors = when (LocalLayoutDirection.current) {
        // Reversing the list keeps 0xffffd3bf on the start edge in both directions, because the
        // brush coordinates below always run from left to right.
        LayoutDirection.Rtl -> listOf(Color(0xfffff2e5), Color(0xfffddfc3), Color(0xffffd3bf))
        else -> listOf(Color(0xffffd3bf), Color(0xfffddfc3), Color(0xfffff2e5))
    }
    // An end x of Float.POSITIVE_INFINITY stretches the gradient to the full drawn width, and
    // equal y values keep it strictly horizontal.
    val brush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
    Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(brush)) {
        Column(
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 32.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the amount and the title.
            Icon(
                painter = painterResource(id = R.drawable.ic_10bis_credit_white),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(40.dp),
                tint = ColorTokens.accent,
            )
            Spacer(modifier = androidx.compose.ui.Modifier.size(8.dp))
            Text(
                text = shekelFormat.format(amount),
                textAlign = TextAlign.Start,
                style = boldTextStyleDefaults(
                    color = ColorTokens.primaryText,
                    fontSize = 28.sp,
                ),
            )
            Spacer(modifier = androidx.compose.ui.Modifier.size(2.dp))
            Text(
                text = stringResource(id = R.string.alvora_credit_manage_page_credit_section_title),
                style = boldTextStyleDefaults(
                    color = ColorTokens.primaryText,
                    fontSize = 12.sp,
                ),
            )
        }
    }
}
