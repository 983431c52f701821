/*
 * Draws the empty state for the coupons sheet: an illustration above a centred secondary-colour
 * message, stacked in a column that centres its children horizontally.
 */
package ui.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.regularTextStyle
import com.alvora.tbapp.R

@Composable
fun NoCouponsPlaceholder(modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The content description is null, so accessibility services skip the image and the text
        // below carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_no_coupons),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp)
        )

        // The padding puts 32dp between the image and the message and leaves 64dp below it. The
        // caller's modifier applies only to the outer column.
        Text(
            modifier =
                Modifier.padding(
                    top = 32.dp,
                    bottom = 64.dp,
                ),
            text = stringResource(com.alvora.tbapp.R.string.coupons_bottom_sheet_no_coupons_message),
            style = regularTextStyle(
                color = ColorTokens.TextSecondary,
                fontSize = 18.sp
            ),
            textAlign = TextAlign.Center
        )
    }
}
