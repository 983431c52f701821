/*
 * Loading skeleton for the voucher details screen. It is a column of sized boxes padded like the
 * loaded content (24dp top, 16dp sides), with 40, 8, 32 and 6dp gaps at the same places as that
 * content's spacers. Each box's modifier passes through withOptionalClick.
 */
package voucher

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import restaurant.menu.compose.withOptionalClick

@Composable
fun Placeholder(paddingValues: PaddingValues) {
    Column(modifier = Modifier
        .padding(paddingValues)
        .padding(top = 24.dp)
        .padding(horizontal = 16.dp)) {
        // Two centred boxes, 70dp and 15dp high, stand in for the barcode area.
        Box(
            withOptionalClick(
                Modifier
                    .size(250.dp, 70.dp)
                    .align(Alignment.CenterHorizontally))
        )
        Spacer(Modifier.height(8.dp))
        Box(
            withOptionalClick(
                Modifier
                    .size(250.dp, 15.dp)
                    .align(Alignment.CenterHorizontally)))
        Spacer(modifier = Modifier.height(40.dp))
        // Unaligned boxes sit at the start edge, where the title text begins.
        Box(modifier = withOptionalClick(
            Modifier
                .size(150.dp, 30.dp)))
        Spacer(modifier = Modifier.height(8.dp))
        // The bar's width follows the screen width. In a 360dp-wide column, 120dp of end padding
        // leaves a 240dp bar, and 80dp leaves a 280dp bar.
        Box(modifier = withOptionalClick(
            Modifier
                .fillMaxWidth()
                .padding(end = 120.dp)
                .height(20.dp)))
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = withOptionalClick(
            Modifier
                .fillMaxWidth()
                .padding(end = 80.dp)
                .height(20.dp)))
        Spacer(modifier = Modifier.height(32.dp))
        Box(modifier = withOptionalClick(
            Modifier
                .size(100.dp, 20.dp)))
        Spacer(modifier = Modifier.height(6.dp))
        // Five 20dp rows, each followed by a 3dp gap, make this block 5 × 23 = 115dp tall.
        repeat(5) {
            Box(modifier = withOptionalClick(
                Modifier
                    .size(150.dp, 20.dp)))
            Spacer(modifier = Modifier.height(3.dp))
        }
    }
}
