/*
 * Renders a restaurant's address section: a heading, an address line with an icon, a distance
 * label, a navigate button, a small static map with a pin, and an optional tappable phone number.
 * Values derived from params are remembered per params instance, so a new params object recomputes
 * them. ConstraintLayout places every child relative to the others: the navigate button anchors
 * the address row, and the map and phone row stack below it. Both button taps are passed straight
 * to the caller's callbacks.
 */
package app.dinein.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.alvora.tbapp.R
import components.RoundedTextButton
import androidx.compose.ui.graphics.Color
import java.text.DecimalFormat
import java.text.NumberFormat
import mapicons.vectorToBitmapDescriptor
import styles.bodyTextStyle
import ralvolor.clickableModifier as clickableAction
import styles.titleTextStyle
import theme.AppColors

@Composable
fun RestaurantDetails(
    params: RestaurantInfoAddressAreaParams,
    onNavigateClicked: () -> Unit,
    onContactRestaurantClicked: () -> Unit
) {
    val context = LocalContext.current
    // The lifecycle state is collected as Compose state, so each lifecycle transition recomposes
    // this function and changes the key that wraps the map below.
    val lifecycleState =
        LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value
    // The formatter is remembered so recompositions reuse one instance; the "0.00" pattern always
    // prints exactly two decimals.
    val format: NumberFormat =
        remember { DecimalFormat("0.00") }
    // The coordinates are read once per params object and shared by the camera initializer and the
    // marker state, so both start at the same point.
    val location = remember(params) { params.latLang }
    val cameraPositionState =
        rememberCameraPositionState(init = CameraPositionInitializer(location))
    // The phone row is shown only when the number has at least nine characters; for example
    // "12345678" (eight characters) hides it and "123456789" shows it.
    val isExpanded = remember(params) {
        mutableStateOf(params.phoneNumber.isNotEmpty() && params.phoneNumber.length >= 9)
    }
    val markerPositionState = remember(params) {
        MarkerState(location)
    }
    // The distance label is rebuilt only when params changes, reading localized strings through
    // the context captured at that time. Below 1000 the value is shown as whole meters, for
    // example 742 gives "742" followed by the meters unit.
    val restaurantRate = remember(params) {
        buildAnnotatedString {
            append(context.getString(R.string.page_dine_in_restaurant_distance))
            append(" ")
            val distanceFromUser = params.distanceFromUser
            append(
                if (distanceFromUser < 1000) {
                    "${distanceFromUser.toInt()} ${context.getString(R.string.page_restaurant_list_restaurant_distance_tag_meters_unit)}"
                } else {
                    // At 1000 and above the value is divided by 1000 and printed with two
                    // decimals, for example 3000 gives "3.00" followed by the kilometers unit.
                    val distanceInKM = distanceFromUser / 1000
                    "${format.format(distanceInKM)} ${context.getString(R.string.page_restaurant_list_restaurant_distance_tag_kilometers_unit)}"
                }
            )
        }
    }
    // Every one of the ten positional flags is false; the settings object is created once and
    // reused each time the map is recreated.
    val mapUiSettings: MapUiSettings = remember {
        MapUiSettings(false, false, false, false, false, false, false, false, false, false)
    }
    // Converting the vector drawable into a marker bitmap is done once per context rather than on
    // every recomposition.
    val markerIcon =
        remember(context) { vectorToBitmapDescriptor(R.drawable.ic_location_pin_pie, context) }
    val mainColumnModifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ConstraintLayout(modifier = mainColumnModifier) {
        val (
            addressText,
            restaurantIcon,
            restaurantAddress,
            restaurantDistance,
            navigateButton,
            mapViewContainer,
            connectButton
        ) = createRefs()
        Text(
            text = stringResource(R.string.page_dine_in_restaurant_address),
            modifier = Modifier
                .constrainAs(addressText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            style = titleTextStyle(AppColors.textPrimary, 18.sp)
        )
        Image(
            painter = painterResource(R.drawable.ic_distance),
            contentDescription = null,
            modifier = Modifier.constrainAs(restaurantIcon) {
                // The icon is centered vertically on the navigate button, which lines the address
                // row up with the button.
                top.linkTo(navigateButton.top)
                bottom.linkTo(navigateButton.bottom)
                start.linkTo(parent.start)
            }
        )
        Text(
            text = params.restaurantAddress,
            modifier = Modifier
                .constrainAs(restaurantAddress) {
                    top.linkTo(restaurantIcon.top)
                    bottom.linkTo(restaurantIcon.bottom)
                    start.linkTo(restaurantIcon.end, margin = 4.dp)
                    end.linkTo(navigateButton.start, margin = 16.dp)
                    // With fillToConstraints the text takes only the width between the icon and
                    // the button, minus margins, so one line with ellipsis truncates long
                    // addresses instead of overlapping the button.
                    width = Dimension.fillToConstraints
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyTextStyle(AppColors.textPrimary, 14.sp)
        )
        Text(
            text = restaurantRate,
            modifier = Modifier
                .constrainAs(restaurantDistance) {
                    top.linkTo(restaurantAddress.bottom, margin = 6.dp)
                    start.linkTo(restaurantAddress.start)
                },
            style = bodyTextStyle(AppColors.textPrimary, 14.sp)
        )
        RoundedTextButton(
            contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp),
            modifier = Modifier
                .height(32.dp)
                .constrainAs(navigateButton) {
                    // The button sits below the heading at the end edge, and its top and bottom
                    // set the vertical position of the icon and the address.
                    top.linkTo(addressText.bottom, margin = 16.dp)
                    end.linkTo(parent.end)
                },
            buttonModifier = Modifier
                .height(32.dp)
                .width(IntrinsicSize.Max),
            buttonText = buildAnnotatedString {
                append(stringResource(R.string.page_dine_in_restaurant_navigate))
            },
            shape = RoundedCornerShape(28.dp),
            iconColor = Color.Transparent,
            textColor = AppColors.accent,
            textStyle = titleTextStyle(AppColors.textPrimary, 14.sp),
            action = { onNavigateClicked() }
        )
        // The map is recreated whenever the lifecycle state changes
        key(lifecycleState) {
            GoogleMap(
                uiSettings = mapUiSettings,
                cameraPositionState = cameraPositionState,
                contentDescription = null,
                onMapLoaded = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(mapViewContainer) {
                        // Only the top is constrained; the width comes from fillMaxWidth, and the
                        // clip rounds the map's corners to 16dp.
                        top.linkTo(restaurantDistance.bottom, margin = 16.dp)
                    }
            ) {
                Marker(
                    state = markerPositionState,
                    icon = markerIcon
                )
                // This runs whenever the map content composes, so the camera is snapped to the
                // marker at zoom 15 whatever the initializer set, including after a
                // lifecycle-driven recreation.
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(markerPositionState.position, 15f)
                cameraPositionState.move(cameraUpdate)
            }
        }
        // When the condition is false the connectButton reference stays unused and nothing is
        // placed below the map.
        if (isExpanded.value) {
            Row(
                modifier = Modifier
                    .constrainAs(connectButton) {
                        top.linkTo(mapViewContainer.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                    }
                    .clickableAction(
                        onClick = {
                            onContactRestaurantClicked.invoke()
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_phone_pie_link),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = params.phoneNumber,
                    style = bodyTextStyle(AppColors.link, 14.sp)
                )
            }
        }
    }
}
