/*
 * Button content for the order confirmation page: one bold, white, 18sp text read from a string
 * resource.
 */
package app.order.confirmation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults

/**
 * The RowScope receiver type lets it fill a row-based button content slot.
 */
internal val barcodeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.page_order_confirmation_barcode_area_button_text),
        style = boldTextStyleDefaults(color = Color.White, fontSize = 18.sp)
    )
}
