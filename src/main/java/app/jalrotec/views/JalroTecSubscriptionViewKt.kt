/*
 * Shows a label with an info icon beside a switch. The switch position lives in local state that
 * isEnabled seeds, and that isSelected or the user can flip. Tapping the label reports
 * onJalroTecInfoClicked and leaves the switch alone. A user toggle updates the local state and
 * reports the new value through onJalroTecCheckChange.
 */
package app.jalrotec.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import theme.primaryTextColor
import theme.switchCheckedThumbColor
import theme.switchCheckedTrackColor
import theme.switchUncheckedThumbColor
import theme.switchUncheckedTrackColor
import ralvolor.regularTextStyle as bodyTextStyle
import ralvolor.clickableModifier as clickableArea

@Composable
fun JalroTecSubscriptionView(
    isEnabled: Boolean,
    isSelected: Boolean,
    onJalroTecInfoClicked: () -> Unit,
    onJalroTecCheckChange: (Boolean) -> Unit,
) {
    // Because this is remembered once, later isEnabled values reach it only through the effect
    // below, not through this initializer.
    var checked by remember { mutableStateOf(isEnabled) }

    // The effect restarts only when isSelected changes, so each change to true flips the switch
    // once. The flip changes local state only and does not call onJalroTecCheckChange. On first
    // composition the isEnabled effect also runs and can overwrite it.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            checked = !checked
        }
    }

    // This runs only when a different isEnabled arrives. If isEnabled stays true and the user
    // switches off, checked stays false until isEnabled changes.
    LaunchedEffect(isEnabled) {
        checked = isEnabled
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label the leftover width, which pushes the switch to the row's end.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickableArea { onJalroTecInfoClicked() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.page_billing_report_charge_auto_credit),
                style = bodyTextStyle(primaryTextColor, 14.sp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.ic_info_wide_stroke),
                contentDescription = null,
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = {
                checked = it
                onJalroTecCheckChange(it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchCheckedThumbColor,
                checkedTrackColor = switchCheckedTrackColor,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = switchUncheckedThumbColor,
                uncheckedTrackColor = switchUncheckedTrackColor,
                uncheckedBorderColor = Color.Transparent,
            ),
        )
    }
}
