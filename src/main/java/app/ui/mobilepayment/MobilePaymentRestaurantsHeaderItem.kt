/*
 * Draws the heading at the top of the restaurants list. It shows a bold 16sp primary title, a 5dp
 * gap and a regular 12sp secondary subtitle, with both texts taken from string resources.
 */
package app.ui.mobilepayment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.alvora.tbapp.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

@Composable
internal fun LazyItemScope.MobilePaymentRestaurantsHeaderItem() {
        // Spans the full row width with 16dp side margins, matching the edges used by the
        // skeleton.
        Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
			) {
            Text(
                    text = stringResource(R.string.page_mobile_payment_restaurant_header_title),
                    style = boldTextStyle(ColorTokens.Primary, 16.sp))
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                    text = stringResource(R.string.page_mobile_payment_restaurant_header_sub_title),
                    style = regularTextStyle(ColorTokens.Secondary, 12.sp))
            // Leaves 16dp between the subtitle and the first restaurant row that follows the
            // header.
            Spacer(modifier = Modifier.height(16.dp))
        }
}
