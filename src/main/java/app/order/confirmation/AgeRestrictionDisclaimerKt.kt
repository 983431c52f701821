/*
 * Draws a full-width banner that shows the given text on the disclaimer background colour. The
 * text sits left-aligned and vertically centred, and a test tag lets UI tests find the banner.
 */
@file:JvmName("AgeRestrictionDisclaimerKt")

package app.order.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.ui.testing.withTestTag
import styles.bodyTextStyle

@Composable
fun AgeRestrictionDisclaimer(text: String) {
    // Background comes before padding, so the colour also fills the 16 dp inset around the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ColorTokens.disclaimerBackground,
                shape = RectangleShape
            )
            .padding(16.dp)
            .withTestTag("orderSummaryAgeRestrictionDisclaimerTag"),
        contentAlignment = Alignment.CenterStart
    ) {
        // The text is shown exactly as passed. An empty string still leaves the padded, coloured
        // banner visible.
        Text(
            text = text,
            style = bodyTextStyle(
                ColorTokens.textPrimary,
                14.sp
            )
        )
    }
}
