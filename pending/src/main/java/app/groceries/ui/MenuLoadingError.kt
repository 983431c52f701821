/*
 * Shows a centered error state for when the menu fails to load: an illustration, a bold message, a
 * fixed gap, and a fixed-size try-again button. The button reports back to the caller, and this
 * composable keeps no state of its own.
 */
package app.groceries.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.IconButton
import ui.shared.TextStyler
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R

/**
 * Each button tap calls onTryAgainClicked, so the caller decides what retrying does.
 */
@Composable
fun MenuLoadingErrorContent(
    modifier: Modifier,
    onTryAgainClicked: () -> Unit,
) {
    // The caller's modifier comes first, so full width and 30 dp of vertical padding are added on
    // top of whatever it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = R.drawable.menu_loading_failed_illustration),
            contentDescription = null
        )

        // The message comes from TextStyler.formatLabel, which is given the menu-loading-failed
        // string resource and the current composer.
        Text(
            text = TextStyler.formatLabel(
                Modifier,
                16,
                currentComposer,
                R.string.page_restaurant_menu_loading_failed_message,
                currentComposer
            ),
            style = boldTextStyleDefaults(0, 12, ColorTokens.message, 20.sp)
        )

        // Keeps a fixed 24 dp gap between the message and the button.
        Spacer(modifier = Modifier.height(24.dp))

        // The button is fixed at 192 by 40 dp, and its label comes from the generic try-again
        // string.
        IconButton(
            modifier = Modifier.size(width = 192.dp, height = 40.dp),
            text = AnnotatedString(stringResource(R.string.generic_action_try_again)),
            onClick = { onTryAgainClicked() }
        )
    }
}
