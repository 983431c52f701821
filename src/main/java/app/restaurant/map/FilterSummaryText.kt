/*
 * Draws the label for the map's filter button as a composable function object, and picks the text
 * from how many preference options are selected.
 */
package app.restaurant.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.galneto.PreferenceOption
import com.alvora.tbapp.R

internal class FilterSummaryText(
    private val selectedFilters: List<PreferenceOption>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list gives the plain filter label and a single option gives its displayName, or
        // empty text if that is null. More options give the label plus a count, so three options
        // give the label followed by " (3)".
        val filterText =
            if (selectedFilters.isEmpty()) {
                stringResource(R.string.page_home_quick_action_filter)
            } else if (selectedFilters.size == 1) {
                selectedFilters[0].displayName.orEmpty()
            } else {
                stringResource(R.string.page_home_quick_action_filter) + " (${selectedFilters.size})"
            }

        Text(
            text = filterText,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
            )
        )
    }
}
