/*
 * Shows a full-width clickable row with an order-type icon and label next to the user's address
 * text. The icon and the label follow the same precedence: the dine-in flag wins over the route,
 * DELIVERY and PICKUP then pick their own resources, and any other route falls back to dine-in.
 * With isDineIn true and route DELIVERY, both show dine-in.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import ralvolor.appClickable
import modifiers.automationTag
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

@Composable
fun UserAddressButton(
    modifier: Modifier,
    userAddressText: String,
    selectedRoute: SelectedRoute,
    isDineIn: Boolean,
    onAddressClicked: () -> Unit,
) {
    val context = LocalContext.current

    // Icon and label are only recomputed when the selected route or dine-in flag changes.
    val iconRes by
        remember(selectedRoute, isDineIn) {
            // The remembered state is never written after it is created, so it acts as a cached
            // Int chosen once per key pair.
            mutableIntStateOf(
                when {
                    isDineIn -> R.drawable.ic_header_dine_in_icon
                    selectedRoute == SelectedRoute.DELIVERY -> R.drawable.ic_header_delivery_icon
                    selectedRoute == SelectedRoute.PICKUP -> R.drawable.ic_order_type_pickup
                    else -> R.drawable.ic_header_dine_in_icon
                }
            )
        }

    val label by
        remember(selectedRoute, isDineIn) {
            mutableStateOf(
                when {
                    // Uses the same order of checks as the icon, so the label always matches it.
                    // The text is resolved from context only when the route or dine-in flag changes.
                    isDineIn -> context.getString(R.string.bottom_navigation_dine_in)
                    selectedRoute == SelectedRoute.DELIVERY ->
                        context.getString(R.string.dialog_selected_route_delivery)
                    selectedRoute == SelectedRoute.PICKUP ->
                        context.getString(R.string.dialog_selected_route_pickup)
                    else -> context.getString(R.string.bottom_navigation_dine_in)
                }
            )
        }

    // The click handler and tag come after the caller's modifier and fillMaxWidth. The click area
    // therefore covers the full width, but not the caller's padding.
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxWidth()
                .appClickable { onAddressClicked() }
                .automationTag("userAddressButtonTag"),
    ) {
        // Receives the resolved icon and label, plus the address text passed through unchanged.
        UserAddressButtonContent(
            iconRes = iconRes,
            selectedRouteText = label,
            userAddressText = userAddressText,
        )
    }
}
