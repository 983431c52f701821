/*
 * Shows the credit spotlight as a full-width tappable text over the bottom bar, or nothing when
 * the spotlight says not to show.
 */
package app.home2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.credit2.AlvoraCreditSpotlight
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

/** The credit spotlight above the bottom bar; a tap opens the account tab, where the credit is. */
@Composable
fun HomeNavigationSectionContent(spotlight: AlvoraCreditSpotlight, activity: HomeNavigationActivity) {
    // Returning early emits no Surface, so the bar sits with no gap.
    if (!spotlight.shouldShow) return
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { activity.selectBottomNavigationItem(HomeNavigationBottomNavigationBarType.MY_ACCOUNT) },
    ) {
        Text(text = stringResource(R.string.home_credit_spotlight), modifier = Modifier.padding(16.dp))
    }
}
