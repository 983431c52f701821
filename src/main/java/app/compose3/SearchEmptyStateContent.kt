/*
 * Draws a centered, vertical empty state for search screens: a fixed-size illustration, a bold
 * title, a regular description and a secondary button, from top to bottom. Besides the layout
 * modifier, the only input is the button callback, so the caller decides what clearing the search
 * does. All three texts take their color from the same ColorTokens.color value.
 */
package app.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.calendar.ui.SecondaryButtonDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import ui.shared.TextStyler
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import app.ui.tokens.DimensionTokens
import app.groceries.ui.ColorTokens
import app.ui.compose2.ThemeColors

/**
 * Empty state экран для скринов поиска.
 */
object SearchEmptyStateContent {

    @JvmStatic
    @Composable
    fun showEmptyState(
        modifier: Modifier,
        onClearClicked: () -> Unit
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 120 dp box reserves a fixed square slot and centers the icon inside it.
            Box(
                modifier = Modifier.size(120.dp),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, accessibility services treat the image as
                // decorative, and the title below carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.new_search_empty_state),
                    contentDescription = null
                )
            }
            // This value is read once and reused for the title, description and button label, so
            // all three stay the same color.
            val textColor = ColorTokens.color
            Text(
                text = TextStyler.formatLabel(Modifier, 8f, R.string.page_search_empty_state_title),
                style = boldTextStyleDefaults(
                    0, 12,
                    color = textColor,
                    fontSize = DimensionTokens.sp(20)
                )
            )
            Text(
                text = TextStyler.formatLabel(Modifier, 8f, R.string.page_search_empty_state_description),
                style = regularTextStyle(
                    0, 28,
                    color = textColor,
                    fontSize = DimensionTokens.sp(14)
                )
            )
            // This 24 dp spacer is the only explicit gap in the column, and it separates the text
            // block from the button.
            Spacer(modifier = Modifier.height(24.dp))
            // The button has a fixed size of 40 by 255 dp and passes clicks straight to
            // onClearClicked. Its label is an AnnotatedString that holds only the plain CTA
            // string.
            SecondaryButtonDialog(
                text = buildAnnotatedString {
                    append(stringResource(R.string.page_search_empty_state_cta))
                },
                textStyle = boldTextStyleDefaults(
                    0, 12,
                    color = textColor,
                    fontSize = DimensionTokens.sp(14)
                ),
                onClick = onClearClicked,
                modifier = Modifier.height(40.dp).width(255.dp),
                highlightColor = ColorTokens.accent,
                backgroundColor = ThemeColors.highlightColor
            )
        }
    }
}
