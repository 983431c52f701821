/*
 * Draws a fixed column of empty boxes of set sizes, split into groups by spacers. It takes no
 * parameters and reads no state, so every call produces the same layout. Each box has no content
 * and is sized only by its modifiers, with withOptionalClick applied after the size.
 */
package app.discount.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifiers.withOptionalClick

/**
 * The stacked heights add up to 372 dp: 280 dp of boxes plus 92 dp of spacers.
 */
@Composable
fun DiscountInfoPlaceholder() {
    // The 16 dp horizontal padding is the same as the padding DiscountInfoRow uses.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(250.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // A full-width box spans the column's width minus 16 dp on each side.
        Box(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth().withOptionalClick()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .height(25.dp)
                .width(150.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Four identical 200 by 20 dp boxes with 4 dp gaps between them. Gaps between groups are
        // 16 dp, and 8 dp after a group's first box.
        Box(
            modifier = Modifier.height(20.dp).width(200.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier.height(20.dp).width(200.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier.height(20.dp).width(200.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier.height(20.dp).width(200.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Another group follows the same pattern: a 25 dp box, then 8 dp of space before a smaller
        // box.
        Box(
            modifier = Modifier.height(25.dp).width(200.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier.height(20.dp).width(180.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier.height(20.dp).width(150.dp).withOptionalClick()
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The last two boxes fill the full width, unlike the fixed widths above them.
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth().withOptionalClick()
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth().withOptionalClick()
        )
    }
}
