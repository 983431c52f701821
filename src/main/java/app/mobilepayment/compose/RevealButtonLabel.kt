/*
 * Chooses the button label from the reveal flag: true selects the hide-button string and false the
 * reveal-button string, both drawn in the shared regular text style.
 */
package app.mobilepayment.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import theme.AppColors

@Composable
fun RowScope.RevealButtonLabel(
    reveal: Boolean
) {
    Text(
        text =
            stringResource(
                if (reveal) {
                    R.string.page_mobile_payment_card_number_hide_button_text
                } else {
                    R.string.page_mobile_payment_card_number_Reveal_button_text
                }
            ),
        style = PriceConstraints.regularStyle(0, 12, AppColors.textColor, 14.sp)
    )
}
