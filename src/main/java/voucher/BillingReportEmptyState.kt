/*
 * Composable shown by the voucher details screen when there is nothing to display: an illustration
 * above a bold 16sp primary-coloured message.
 */
package voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R
import androidx.compose.material3.Text

@Composable
fun EmptyState() {
    // fillMaxSize, combined with centre arrangement and alignment, keeps the image and text in the
    // middle of the parent both vertically and horizontally, whatever the parent's size.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With contentDescription set to null, accessibility services treat the image as
        // decorative and skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_no_coupons),
            contentDescription = null
        )
        // Fixed 16dp gap between the illustration and the message.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            style = boldTextStyleDefaults(
                fontSize = 16.sp,
                color = ColorTokens.textPrimary
            ),
            text = stringResource(id = R.string.page_billing_report_empty_state_text),
        )
    }
}
