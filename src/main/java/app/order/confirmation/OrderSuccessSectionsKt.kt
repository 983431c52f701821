/*
 * Two status composables for the order confirmation screen. OrderStatusList draws each status by
 * its title, falling back to the raw string, then the confirmation text; OrderStatusItem draws a
 * four-dp bar, a spacer and a bold centred label whose bar and colour depend on isActive and
 * isTracking.
 */
package app.order.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyle
import app.ui.compose2.ThemeColors
import app.groceries.ui.ColorTokens

@Composable
fun OrderStatusList(confirmation: String) {
    // Both collections are created anew on every composition, so nothing put in them survives a
    // recomposition.
    val statusTitles = HashMap<String, String>()
    val statuses = ArrayList<String>()
    Surface(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            statuses.forEach { status ->
                Text(text = statusTitles[status] ?: status)
            }
            Text(text = confirmation)
        }
    }
}

@Composable
fun OrderStatusItem(
    modifier: Modifier,
    orderStatus: String?,
    isTracking: Boolean,
    isActive: Boolean
) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // An inactive item shows a fixed bar, full when tracking and empty otherwise, with no stop
        // mark; an active item shows the indeterminate, continuously moving bar.
        if (!isActive) {
            LinearProgressIndicator(
                progress = { if (isTracking) 1f else 0f },
                modifier = Modifier.height(4.dp),
                color = ColorTokens.primary,
                trackColor = ThemeColors.backgroundColor,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        } else {
            LinearProgressIndicator(
                modifier = Modifier.height(4.dp),
                color = ColorTokens.primary,
                trackColor = ThemeColors.backgroundColor,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        val textStyle = boldTextStyle(
            color = when {
                !isActive && !isTracking -> ColorTokens.secondary
                else -> ColorTokens.primary
            },
            fontSize = 12.sp
        )
        Text(
            text = orderStatus ?: "",
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
