/*
 * Shows a banner with a cropped background image across the full width, and a title and subtitle
 * stacked at its bottom-left.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens
import typography.TextStyles

@Composable
fun DineInBanner() {
    val fillMaxWidth = Modifier
        .fillMaxWidth()
        .paint(
            painter = painterResource(R.drawable.dine_in_banner),
            contentScale = ContentScale.Crop
        )
    Box(
        modifier = fillMaxWidth
    ) {
        // Modifier order matters: horizontal padding comes first, then alignment to the box's
        // bottom-start, then a 36 dp bottom inset inside the aligned column. As a result the text
        // ends 36 dp above the banner's lower edge, with 16 dp on the start side and 13 dp on the
        // end side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 13.dp)
                .align(Alignment.BottomStart)
                .padding(bottom = 36.dp)
        ) {
            // The 24 sp title is separated from the 14 sp subtitle by a 4 dp spacer, and both use
            // the primary text color.
            Text(
                text = stringResource(R.string.page_dine_in_res_list_banner_title),
                style = TextStyles.titleStyle(
                    ColorTokens.textPrimary,
                    24.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.page_dine_in_res_list_banner_subtitle),
                style = TextStyles.bodyStyle(
                    ColorTokens.textPrimary,
                    14.sp
                )
            )
        }
    }
}
