package ui.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.calendar.ui.IconButton
import com.alvora.tbapp.R

/** The add-coupon page's button: enabled while the typed code can be sent; a tap sends it. */
@Composable
fun CouponSheetContent(onSheetContinueClicked: () -> Unit, isButtonEnabled: Boolean) {
    IconButton(
        Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
        buttonText = AnnotatedString(stringResource(R.string.coupons_bottom_sheet_add_coupon_button)),
        enabled = isButtonEnabled,
        selected = false,
        onButtonClicked = onSheetContinueClicked,
    )
}
