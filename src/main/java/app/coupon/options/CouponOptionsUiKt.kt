/*
 * Renders a list of coupon options from the view model and reports the outcome of a chosen option
 * to the caller. A one-time effect subscribes to the view model's options flow and its
 * remove-coupon result, and copies them into local Compose state. Tapping a row sets a shared
 * loading flag and passes the option and the view model to the callbacks. The flag is cleared only
 * when a removal result arrives, and that result is routed to onSuccess or onError.
 */
package app.coupon.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import app.groceries.ui.ColorTokens
import app.coupon.actions.CouponOptionsCallbacks
import app.coupons.CouponsViewModelBase
import app.coupons.model.CouponOption
import ralvolor.boldTextStyle
import app.ui.components.clickableItem
import ralvolor.regularTextStyle
import observers.FlowObserver
import app.ui.compose2.ThemeColors
import com.alvora.tbapp.R

/**
 * This is a Float that becomes dp at the call site, so the column gets 48.dp of bottom padding.
 */
private const val sectionPadding = 48f

@Composable
fun CouponOptionsUi(
    viewModel: CouponsViewModelBase,
    isReplace: Boolean,
    callbacks: CouponOptionsCallbacks
) {
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    // Starts empty, so the first frame shows only the title until the options flow delivers a
    // list.
    var optionsList by remember { mutableStateOf(emptyList<CouponOption>()) }
    // One flag serves all rows, so while it is true every row whose option type is 2 shows a
    // spinner, not just the tapped one.
    var loading by remember { mutableStateOf(false) }


    // Keyed on Unit, so both observers are set up once when the composable enters composition and
    // are not restarted if viewModel or callbacks change later.
    LaunchedEffect(Unit) {
        FlowObserver(lifecycleOwner, viewModel.optionsList) {
            optionsList = it
        }
        // Events for which getContentOnce gives null are ignored and leave loading unchanged.
        FlowObserver(lifecycleOwner, viewModel.removeCouponResult.asFlow()) { flowEvent ->
            flowEvent.getContentOnce()?.let { result ->
                loading =  false
                // Only the exact string "successResult" counts as success; any other string is
                // passed to onError unchanged.
                when (result) {
                    "successResult" -> callbacks.onSuccess()
                    else -> callbacks.onError(result)
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = sectionPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The title uses the replace or the add wording based on isReplace alone.
            Text(
                text = stringResource(
                    if (isReplace) R.string.coupons_bottom_sheet_replace_coupon_title
                    else R.string.coupons_bottom_sheet_add_coupon_title
                ),
                modifier = Modifier
                    .padding(vertical = 16.dp),
                style = boldTextStyle(color = ColorTokens.Primary, fontSize = 20.sp)
            )
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            optionsList.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .clickableItem {
                            // Set before the callback so a spinner can appear on the next
                            // recomposition; only a removal result clears it here.
                            loading = true
                            callbacks.onOptionSelected(option, viewModel)
                        },
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(option.titleRes),
                        style = regularTextStyle(color = colorResource(option.colorRes), fontSize = 16.sp)
                    )
                    // Only options of type 2 show progress while a request is running
                    if (loading && option.type == 2) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(18.dp),
                            color = ColorTokens.Accent
                        )
                    }
                }
                // Draws dividers only between rows: with 3 options there are dividers after index
                // 0 and index 1 but none after index 2.
                if (index < optionsList.size - 1) {
                    HorizontalDivider(thickness = 1.dp, color = ThemeColors.backgroundColor)
                }
            }
        }
    }
}
