/*
 * Lays out add-credit button content inside a RowScope supplied by the caller. A centered row
 * holds a credit image, a 4dp gap and a bold white label, and takes all the width left over. A
 * white close icon follows at the end of the row. The only click handling is on that icon, which
 * calls onAddCreditClick; the image and the label have no click handler.
 */
package app.calendar.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier

class AddCreditButtonContent(private val onAddCreditClick: () -> Unit) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = with(buttonScope) { Modifier.fillMaxWidth().weight(1.0f, fill = true) }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cashier_credit),
                contentDescription = null,
                modifier = Modifier.size(18.dp).padding(bottom = 3.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.page_mobile_payment_add_ten_bis_credit_balance),
                style = boldTextStyleDefaults(color = Color.White, fontSize = 14.sp)
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_close_pie),
            contentDescription = null,
            modifier = Modifier.size(17.5.dp).clickableModifier(onClick = { onAddCreditClick() }),
            tint = Color.White
        )
    }
}
