/*
 * Lays out a snackbar row from SnackbarDataImpl. The data's visuals supply the message and an
 * optional action label, and tapping the label area calls performAction on the same data object.
 */
package restaurant.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.ui.compose2.SnackbarDataImpl
import app.ui.typography.bodyTextStyle
import app.ui.typography.labelTextStyle

@Composable
internal fun HeaderContent(data: SnackbarDataImpl) {
    val visuals = data.visuals
    // Fills whatever size the enclosing card gives it. The background is applied before the 16dp
    // side padding, so the colour covers the card from edge to edge.
    Row(
        modifier = Modifier
            .background(ColorTokens.SnackbarBackground)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the message all the width left after the action box is measured, so a
        // long message wraps instead of pushing the label off the row.
        Text(
            text = visuals.message,
            modifier = Modifier.weight(1f).padding(8.dp).wrapContentHeight(),
            style = bodyTextStyle(color = Color.White, fontSize = 14.sp),
        )
        // The tap target spans the full row height, not just the label text. It stays clickable
        // even when actionLabel is null and the label shows as empty.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .clickable { data.performAction() },
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = visuals.actionLabel.orEmpty(),
                modifier = Modifier.padding(8.dp),
                style = labelTextStyle(color = Color.White, fontSize = 14.sp),
            )
        }
    }
}
