/*
 * Defines the show-on-map label as composable content for an animated-visibility scope: a row with
 * the localized text followed by a fixed gap.
 */
package app.restaurants.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import typography.TextStyles

val ShowOnMapContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row {
        // White at 14 sp, from the shared TextStyles helper.
        Text(
            text = stringResource(R.string.page_dine_in_res_list_show_on_map),
            style = TextStyles.textStyle(Color.White, 14.sp),
        )

        // Because it is last in the row, the 8 dp spacer adds space after the text, not before it.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
