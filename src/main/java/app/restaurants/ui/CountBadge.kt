/*
 * Draws a count as bold white 12sp text in a row, printing the number as is, so 0 and -3 also
 * appear as digits.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults

class CountBadge(private val count: Int) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val countText = count.toString()
        val textColor = Color.White
        Text(
            text = countText,
            style = boldTextStyleDefaults(color = textColor, fontSize = 12.sp),
        )
    }
}
