/*
 * Builds the checkout address block: a street and address header, optional phone and
 * address-detail inputs, a small map that cannot be moved or zoomed, and a cancellation note for
 * logged-in users. AddressDetailsScreen holds all input state in saveable holders. It decides
 * which blocks show from the route, the user address, isCriticalChange and payments. It feeds
 * AddressTextField and CountryCodePicker, and passes a marker list to MapSection. MapSection shows
 * RestaurantMap only when its lifecycle and load flags allow, using icons rasterised by
 * loadBitmapDescriptor. The caller collects the entered details by calling a trigger lambda that
 * the screen hands out once; each call reads the current field values and submits them as
 * AddressDetails.
 */
@file:JvmName("CheckoutAddressKt")

package app.checkout

import address.AddressDetails
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalContext
import delivery.rules.DeliveryRuleBase
import markers.MapMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.util.map.MarkerType
import effects.shimmer
import modifiers.automationTag
import modifiers.clearFocusOnTap
import styles.bodyTextStyle
import ralvolor.noRippleClickable
import styles.titleTextStyle
import app.groceries.ui.ColorTokens

private val LAT_LNG_DEFAULT = LatLng(32.0860616, 34.7864481)

const val ZERO_INDEX = 0

/**
 * Single-line bordered text field whose text is forced left to right. The caller owns the value
 * and receives every edit through onValueChange, so new text only appears if the caller writes it
 * back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressTextField(
    modifier: Modifier,
    inputText: TextFieldValue,
    hint: String,
    keyboardOptions: KeyboardOptions,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // One interaction source is shared by the field and its decoration box, so the decoration
    // follows the field's focus and press states; remember keeps it across recompositions.
    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    BasicTextField(
        value = inputText,
        onValueChange = { onValueChange(it) },
        modifier = modifier.border(1.dp, ColorTokens.border, RoundedCornerShape(4.dp)),
        enabled = true,
        textStyle = bodyTextStyle(ColorTokens.textPrimary, 14.sp)
            .copy(textDirection = TextDirection.Ltr),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        interactionSource = interactionSource.value,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = inputText.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource.value,
            placeholder = { Text(text = hint) },
        )
    }
}

/**
 * Read-only field showing the current flag and calling code; tapping it opens a dropdown of every
 * supported country. Choosing an entry reports its code and region and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryCodePicker(
    modifier: Modifier,
    supportedCountries: List<CountryInfo>,
    selectedCountryCode: String,
    onCountryCodeSelected: (String, String) -> Unit
) {
    var isExpanded by remember { mutableStateOf(false) }

    // Matches by calling code only, so when several regions share a code, the first entry in the
    // list supplies the flag. An empty or unknown code matches nothing, which leaves the flag
    // blank.
    val selectedCountry = supportedCountries.firstOrNull { it.code == selectedCountryCode }
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
    ) {
        // With no match the text is an empty flag, a space, then the raw code, so it starts with a
        // space.
        val countryDisplayText = "${selectedCountry?.flag ?: ""} $selectedCountryCode"
        BasicTextField(
            value = countryDisplayText,
            onValueChange = {},
            modifier = modifier
                .border(1.dp, ColorTokens.border, RoundedCornerShape(4.dp))
                .noRippleClickable {
                    // The field is disabled and read-only, so this click modifier is the only
                    // thing that opens the menu.
                    isExpanded = true
                },
            enabled = false,
            readOnly = true,
            textStyle = bodyTextStyle(ColorTokens.textSecondary, 14.sp)
                .copy(textDirection = TextDirection.Ltr),
            singleLine = true,
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = selectedCountry?.code ?: selectedCountryCode,
                innerTextField = innerTextField,
                enabled = false,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
            )
        }

        // Width is capped at 200dp; an outside tap or back press closes the menu through
        // onDismissRequest.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier.widthIn(max = 200.dp),
            containerColor = Color.White,
        ) {
            // A null region is passed to the callback as an empty string.
            supportedCountries.forEach { country ->
                DropdownMenuItem(
                    text = { Text(text = "${country.flag} ${country.code}") },
                    onClick = {
                        onCountryCodeSelected(country.code, country.region.orEmpty())
                        isExpanded = false
                    },
                )
            }
        }
    }
}

/**
 * Static map of the given markers with every gesture and control turned off. Once the map has
 * loaded, the camera animates to fit all markers with 100 px of padding.
 */
@Composable
fun RestaurantMap(
    markers: List<MapMarker>,
    modifier: Modifier,
    yourLocationIcon: BitmapDescriptor?,
    restaurantIcon: BitmapDescriptor?,
) {
    val cameraPositionState = rememberCameraPositionState()
    val mapLoaded = remember { mutableStateOf(false) }

    val mapUiState = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false,
            )
        )
    }

    // Runs again whenever the marker list or the load flag changes. Bounds-based camera updates
    // need the map to be laid out first, so nothing moves until onMapLoaded fires. An empty list
    // is skipped because LatLngBounds.builder().build() throws when no point was included.
    LaunchedEffect(markers, mapLoaded.value) {
        if (mapLoaded.value && markers.isNotEmpty()) {
            val boundsBuilder = LatLngBounds.builder()
            markers.forEach { boundsBuilder.include(it.position) }
            cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100))
        }
    }

    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        uiSettings = mapUiState.value,
        onMapLoaded = { mapLoaded.value = true },
    ) {
        // The icon follows the marker type: USER and RESTAURANT use the supplied descriptors and
        // any other type gets null. A null icon, including one from a failed load, leaves the
        // default marker.
        markers.forEach { marker ->
            Marker(
                state = MarkerState(position = marker.position),
                icon = when (marker.type) {
                    MarkerType.USER -> yourLocationIcon
                    MarkerType.RESTAURANT -> restaurantIcon
                    else -> null
                }
            )
        }
    }
}

/**
 * Chooses between the live map and a shimmer placeholder of the same size. The map shows only
 * while the lifecycle is resumed, the list is non-empty and the effect below has marked it loaded.
 */
@Composable
fun MapSection(
    markers: List<MapMarker>,
    modifier: Modifier
) {
    val context = LocalContext.current

    val mapFullyLoaded = remember { mutableStateOf(false) }
    val initialAddress = remember { mutableStateOf(true) }

    // Each icon is rasterised once per entry into composition; a null result falls back to the
    // default marker.
    val yourLocationIcon = remember {
        loadBitmapDescriptor(context, R.drawable.ic_user_location_pin)
    }
    val restaurantIcon = remember {
        loadBitmapDescriptor(context, R.drawable.ic_restaurant_pin)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as true so the map can show on first composition, before any lifecycle event arrives.
    val lifecycleResumed = remember { mutableStateOf(true) }
    // The GoogleMap is removed on pause and recreated on resume. The effect is keyed on the owner,
    // so a new owner gets a fresh observer and onDispose removes the old one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    lifecycleResumed.value = false
                }
                Lifecycle.Event.ON_RESUME -> {
                    lifecycleResumed.value = true
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs only after the first composition with a given list, so the first frame always shows the
    // shimmer and the map appears on the next one. mapFullyLoaded is never set back to false, so
    // later marker changes go straight to the map.
    LaunchedEffect(markers) {
        if (initialAddress.value) {
            initialAddress.value = false
        }
        mapFullyLoaded.value = true
    }

    when {
        lifecycleResumed.value && markers.isNotEmpty() -> {
            when {
                mapFullyLoaded.value -> {
                    RestaurantMap(
                        markers = markers,
                        modifier = modifier,
                        yourLocationIcon = yourLocationIcon,
                        restaurantIcon = restaurantIcon,
                    )
                }
                else -> {
                    Box(modifier = modifier.shimmer())
                }
            }
        }
        else -> {
            Box(modifier = modifier.shimmer())
        }
    }
}

/**
 * Rasterises a drawable resource at its intrinsic size into an ARGB bitmap for a map marker icon.
 * Returns null if the resource is missing or any step throws.
 */
private fun loadBitmapDescriptor(context: Context, drawableId: Int): BitmapDescriptor? {
    return try {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // Drawable.draw paints into the drawable's bounds, which start empty, so they are first
        // set to the full bitmap size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Drawables with no intrinsic size report -1, which makes createBitmap throw; the catch
        // below turns that into null.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        drawable.draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    } catch (e: Exception) {
        null
    }
}

/**
 * Most visibility flags start from saveable values and are then reset by effects from the inputs,
 * so after the first frame the effects decide what shows.
 */
@Composable
fun AddressDetailsScreen(
    data: RestaurantData?,
    payments: DeliveryRuleBase,
    userAddress: UserAddress?,
    isCriticalChange: Boolean,
    isLoggedIn: Boolean,
    onPhoneNumberChanged: (String, String) -> Unit,
    onUpdateAddressDetailsClicked: () -> Unit,
    onGetFullAddressTrigger: (trigger: () -> Unit) -> Unit,
    onGetFullAddressSubmitted: (addressDetails: AddressDetails) -> Unit
) {
    // Returns before any state is created, so a null restaurant renders nothing.
    data ?: return

    val countryListProvider = remember { PhoneNumberUtil.getInstance() }
    // Built once, with one entry per region libphonenumber supports and the calling code prefixed
    // by '+'. Sorting compares strings, so "+1" comes before "+20", and "+358" before "+44".
    val countryList = remember {
        countryListProvider.supportedRegions.map { regionCode ->
            val countryCode = countryListProvider.getCountryCodeForRegion(regionCode)
            // Regional indicator symbols are offset from the ASCII capital letters
            val countryFlag = try {
                // Both region letters are shifted by the same offset to give two regional
                // indicator code points, and the pair renders as a flag. A region code shorter
                // than two characters throws here and takes the fallback.
                val first = Character.codePointAt(regionCode, 0) + 127397
                val second = Character.codePointAt(regionCode, 1) + 127397
                String(Character.toChars(first)) + String(Character.toChars(second))
            } catch (e: Exception) {
                "\ud83c\udff3\ufe0f"
            }
            CountryInfo(
                code = "+${countryCode}",
                region = regionCode,
                flag = countryFlag
            )
        }.sortedBy { it.code }
    }

    val mapMarkers = remember { mutableStateOf(emptyList<MapMarker>()) }

    // True for delivery and pickup routes and recomputed only when the route changes. Decides
    // below whether the map or a shimmer fills the map slot.
    val showHoldLimitedMessage = remember(data.selectedRoute) {
        data.selectedRoute.isDelivery() || data.selectedRoute == SelectedRoute.PICKUP
    }

    val addressStreetName = remember { mutableStateOf("") }
    val selectedAddressDisplay = remember { mutableStateOf("") }
    // rememberSaveable with inputs drops the saved value when isCriticalChange or payments change,
    // so the initial value is computed again; the effect further down also resets it.
    val isAddressSelected = rememberSaveable(isCriticalChange, payments) {
        mutableStateOf(isCriticalChange && data.selectedRoute.isDelivery())
    }

    // Starts false and is set by the effect below, so for a delivery with no address the update
    // link appears after the first frame.
    val showUpdateAddressState = rememberSaveable(payments) {
        mutableStateOf(false)
    }

    val isListReceiptLayoutShow = rememberSaveable(payments) {
        mutableStateOf(data.selectedRoute.isDelivery() && userAddress != null)
    }

    // Phone fields are not seeded from userAddress and start empty. The country and region codes
    // stay empty until a country is picked.
    val phoneNumber = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    val phoneCountryCode = rememberSaveable { mutableStateOf("") }
    val phoneRegionCode = rememberSaveable { mutableStateOf("") }

    // Detail fields are seeded from userAddress only when first created, so a later userAddress
    // change does not overwrite typed text.
    val apartment = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(userAddress?.apartmentNumber.orEmpty()))
    }
    val floor = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(userAddress?.floor.orEmpty()))
    }
    val entrance = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(userAddress?.entrance.orEmpty()))
    }
    val comments = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(userAddress?.comments.orEmpty()))
    }

    // Keyed on Unit, so the trigger is handed out once per entry into composition. The lambda
    // holds the state objects, not their values, so each call submits whatever the fields contain
    // at that moment.
    LaunchedEffect(Unit) {
        onGetFullAddressTrigger {
            onGetFullAddressSubmitted(
                AddressDetails(
                    apartment = apartment.value.text,
                    floor = floor.value.text,
                    entrance = entrance.value.text,
                    comments = comments.value.text,
                    phoneNumber = phoneNumber.value.text,
                    phoneCountryCode = phoneCountryCode.value,
                    phoneRegionCode = phoneRegionCode.value,
                )
            )
        }
    }

    // Refreshes the header text and markers when the route, coordinates or address string change.
    // streetName is read but is not a key, so a change to it alone does not refresh the header.
    LaunchedEffect(
        data.selectedRoute,
        userAddress?.addressLat,
        userAddress?.addressLong,
        userAddress?.addressString
    ) {
        addressStreetName.value = userAddress?.streetName.orEmpty()
        selectedAddressDisplay.value = userAddress?.addressString.orEmpty()
        // Adds the user marker first when an address exists and the restaurant marker every time,
        // so the list is never empty after this runs.
        mapMarkers.value = buildList {
            if (userAddress != null) {
                add(
                    MapMarker(
                        position = LatLng(userAddress.addressLat, userAddress.addressLong),
                        type = MarkerType.USER
                    )
                )
            }
            add(
                MapMarker(
                    position = LatLng(data.addressLat, data.addressLong),
                    type = MarkerType.RESTAURANT
                )
            )
        }
    }

    // The phone row needs a critical change on a delivery route, the update link needs delivery
    // with no address, and the detail fields need delivery with an address. For example, a
    // delivery with no address and no critical change shows the link and hides all inputs.
    LaunchedEffect(userAddress, isCriticalChange, payments) {
        isAddressSelected.value = isCriticalChange && data.selectedRoute.isDelivery()
        showUpdateAddressState.value = data.selectedRoute.isDelivery() && userAddress == null
        isListReceiptLayoutShow.value = data.selectedRoute.isDelivery() && userAddress != null
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(bottom = 16.dp)
            .clearFocusOnTap()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clearFocusOnTap()
        ) {
            Text(
                text = addressStreetName.value,
                style = titleTextStyle(ColorTokens.textPrimary, 20.sp)
            )

            // The address line and its spacers are left out entirely when the string is empty.
            if (selectedAddressDisplay.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = selectedAddressDisplay.value,
                    modifier = Modifier.automationTag("checkoutSelectedAddressTag"),
                    style = bodyTextStyle(ColorTokens.textPrimary, 14.sp)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            if (showUpdateAddressState.value) {
                Text(
                    text = stringResource(R.string.page_checkout_add_address_details_button),
                    modifier = Modifier.noRippleClickable {
                        onUpdateAddressDetailsClicked()
                    },
                    style = bodyTextStyle(ColorTokens.link, 14.sp)
                )
            }

            // Detail and comment fields appear when either flag is set; the phone row needs
            // isAddressSelected.
            if (isListReceiptLayoutShow.value || isAddressSelected.value) {
                ConstraintLayout {
                    // Rows are stacked by constraints: details below the phone row, comments below
                    // the details.
                    val (phoneRef, detailsRef, commentsRef) = createRefs()

                    if (isAddressSelected.value) {
                        // Phone numbers are always laid out left to right
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .constrainAs(phoneRef) { top.linkTo(parent.top) },
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Picking a country stores the code and region, then reports the
                                // code with the current number. Typing reports the stored code
                                // with the new text, so the caller always receives both parts.
                                CountryCodePicker(
                                    modifier = Modifier.weight(1f),
                                    supportedCountries = countryList,
                                    selectedCountryCode = phoneCountryCode.value,
                                    onCountryCodeSelected = { code, region ->
                                        phoneCountryCode.value = code
                                        phoneRegionCode.value = region
                                        onPhoneNumberChanged(code, phoneNumber.value.text)
                                    },
                                )
                                AddressTextField(
                                    modifier = Modifier.weight(2f),
                                    inputText = phoneNumber.value,
                                    hint = "",
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Phone,
                                        imeAction = ImeAction.Done
                                    ),
                                    onValueChange = {
                                        phoneNumber.value = it
                                        onPhoneNumberChanged(phoneCountryCode.value, it.text)
                                    },
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(detailsRef) { top.linkTo(phoneRef.bottom) },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Apartment and floor use a numeric keyboard and entrance a text one; the
                        // three split the row width equally.
                        AddressTextField(
                            modifier = Modifier.weight(1f),
                            inputText = apartment.value,
                            hint = stringResource(R.string.page_checkout_address_details_apartment),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = { apartment.value = it },
                        )
                        AddressTextField(
                            modifier = Modifier.weight(1f),
                            inputText = floor.value,
                            hint = stringResource(R.string.page_checkout_address_details_floor),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = { floor.value = it },
                        )
                        AddressTextField(
                            modifier = Modifier.weight(1f),
                            inputText = entrance.value,
                            hint = stringResource(R.string.page_checkout_address_details_entrance),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            onValueChange = { entrance.value = it },
                        )
                    }

                    AddressTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(commentsRef) { top.linkTo(detailsRef.bottom) },
                        inputText = comments.value,
                        hint = stringResource(R.string.page_checkout_address_details_comments),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onValueChange = { comments.value = it },
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // The map slot is always 120dp tall. It shows MapSection only for delivery or pickup
        // routes with markers, and a shimmer of the same size otherwise.
        if (showHoldLimitedMessage && mapMarkers.value.isNotEmpty()) {
            MapSection(
                markers = mapMarkers.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .shimmer()
            )
        }

        // The free-cancellation note is shown only to logged-in users.
        if (isLoggedIn) {
            Spacer(modifier = Modifier.height(24.dp))
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.infoBackground, RectangleShape)
                    .padding(16.dp)
            ) {
                val (iconRef, disclaimerRef) = createRefs()
                Icon(
                    painter = painterResource(R.drawable.ic_info_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .constrainAs(iconRef) {
                            // The icon is pinned to the text's top edge and the parent start. The
                            // text fills the space from the icon to the parent end, so long
                            // strings wrap.
                            top.linkTo(disclaimerRef.top)
                            start.linkTo(parent.start)
                        },
                    tint = ColorTokens.textPrimary,
                )
                Text(
                    text = stringResource(R.string.page_checkout_free_cancellation_disclaimer),
                    modifier = Modifier.constrainAs(disclaimerRef) {
                        start.linkTo(iconRef.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    style = bodyTextStyle(ColorTokens.textPrimary, 12.sp)
                )
            }
        }
    }
}
