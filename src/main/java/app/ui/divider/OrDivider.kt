/*
 * Lays out one row of three pieces: a rule, a text label from resources with 12 dp on either side,
 * and a second rule. Both rules share the caller's colour, and the caller's modifier sizes the
 * whole row.
 */
package app.ui.divider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R

/**
 * A horizontal rule split in the middle by the word "or", between two alternative actions.
 */
@Composable
fun OrDivider(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFD6D6D6),
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Both rules have weight 1, so they split the width the label leaves over equally, and the
        // label stays centred whatever its length.
        HorizontalDivider(modifier = Modifier.weight(1f), color = color)
        Text(
            text = stringResource(R.string.or_divider_text),
            modifier = Modifier.padding(horizontal = 12.dp),
            fontSize = 14.sp,
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = color)
    }
}
