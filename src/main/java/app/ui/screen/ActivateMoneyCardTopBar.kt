/*
 * Draws a padded, full-width row holding a back arrow, a fixed 16 dp gap and the bold toolbar
 * title from resources. The UI state is read only for its loading flag, and only when the arrow is
 * tapped. While loading, taps on the arrow are ignored, but the arrow is neither disabled nor
 * hidden, so it still looks active.
 */
package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import moneycard.ActivateMoneyCardUiState
import ralvolor.boldTextStyle

/** The activation screen's toolbar: its title and a back icon that does nothing while the card is being activated. */
@Composable
fun ActivateMoneyCardTopBar(uiState: ActivateMoneyCardUiState, onBackClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler sits on the bare Icon rather than an IconButton, so the tap area is
        // only the icon's own bounds, with the default press feedback.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.clickable { if (!uiState.isLoading) onBackClicked() }
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.page_activate_money_card_toolbar_title),
            style = boldTextStyle(fontSize = 18.sp, color = ColorTokens.textPrimary)
        )
    }
}
