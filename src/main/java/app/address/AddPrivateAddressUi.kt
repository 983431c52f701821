/*
 * Builds the Compose screen for adding a private address: a search field, a "use current location"
 * row, place suggestion rows, a map-search switch, and an optional house-number input.
 * AddPrivateAddressContent holds all screen state in remembered values and starts long-running
 * effects that collect the view model's locationState, navigationEvents and errorEvents flows. A
 * click calls the view model (onAddressSearchRequested or submitPrivateAddress). The answer comes
 * back through those flows to fill the rows, stop spinners, show snackbars or call
 * AddressSearchCallbacks. The other composables are stateless rows fed flags and click lambdas,
 * and a top-level isLoading flow drives a full-screen spinner over the scaffold.
 */
package app.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import app.location.search.AddressSearchResult
import app.flowstate.UiState
import autocomplete.AutoCompleteItem
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import location.LocationEvent
import theme.BrandColor
import theme.TextColor.Primary as TextColor
import app.ui.testing.withTestTag
import app.ui.testing.withTestTagsAsResourceId
import designsystem.appTextFieldColors
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This is one top-level instance for the whole process, so every composition of the screen reads
 * the same value. Any writer shows or hides the overlay spinner everywhere, and the value is not
 * reset when the screen leaves composition.
 */
val isLoading = MutableStateFlow(false)

/**
 * Keeps its state in remember, not rememberSaveable, so a recreated activity starts again with
 * empty fields, no rows and all flags false. Each LaunchedEffect(Unit) starts once and keeps
 * collecting until this composable leaves composition. A collector that suspends, such as one
 * showing a snackbar, holds back later events on its own flow until it resumes.
 */
@Composable
fun AddPrivateAddressContent(
    menuItemViewModel: AddressSearchCallbacks,
    locationHelper: LocationHelper,
    viewModel: AddressesViewModelBase,
    isEditMode: Boolean,
    address: UserAddress?
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val pendingSuggestion = remember { mutableStateOf<AddressSearchResult.Item?>(null) }
    val houseNumberValue = remember { mutableStateOf(TextFieldValue("")) }
    val isSearchingCurrentLocation = remember { mutableStateOf(false) }
    val selectedSuggestion = remember { mutableStateOf<AddressSearchResult.Item?>(null) }
    val addressValue = remember { mutableStateOf(TextFieldValue("")) }
    val suggestions = remember { mutableStateOf<List<AddressSearchResult.Item>?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val loadingSuggestion = remember { mutableStateOf<AddressSearchResult.Item?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val showMissingHouseNumberDialog = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusHouseNumber = remember { mutableStateOf(false) }
    // This is null when the context is not an AddLocationActivity. The permission check then
    // counts as not granted, and null is handed to LocationStateCollectJob.
    val activity = context as? AddLocationActivity
    val isAddressFocused = remember { mutableStateOf(false) }
    val isHouseNumberVisible = remember { mutableStateOf(false) }
    val isConfirmEnabled = remember { mutableStateOf(false) }
    // Mirrors the shared isLoading flow. The initial false only matters before the first
    // collection.
    val isLoadingVisible = isLoading.collectAsState(initial = false)
    val isSaveClicked = remember { mutableStateOf(false) }
    val isAddressValid = remember { mutableStateOf(false) }
    val isHouseNumberError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLocationPermissionGranted = remember { mutableStateOf(false) }
    val isMapSearch = remember { mutableStateOf(false) }

    // Enabled only while the map is shown or the address field has focus. Back then closes the
    // map, or else clears focus; otherwise back leaves this screen.
    BackHandler(enabled = isMapSearch.value || isAddressFocused.value) {
        if (isMapSearch.value) isMapSearch.value = false else focusManager.clearFocus()
    }

    LaunchedEffect(Unit) {
        // Checked once on entry, because the key is Unit. A permission granted while the screen is
        // open does not update this value.
        isLocationPermissionGranted.value = activity != null &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    LaunchedEffect(Unit) {
        // Runs only on the first composition. In edit mode it leaves no field focused, so the
        // BackHandler above starts disabled.
        if (isEditMode) {
            focusManager.clearFocus()
        }
    }

    // The search's places become the rows; a picked place goes on to the details, or to the house number when it has none.
    LaunchedEffect(Unit) {
        // Only Success states replace the rows; loading or failed states keep the previous list on
        // screen. Entries that are not LocationItem are dropped. Each kept entry becomes an Item
        // with the same placeId and text, so a result of three locations and one other entry gives
        // three rows.
        viewModel.locationState.collect { state ->
            if (state is UiState.Success) suggestions.value =
                state.data.filterIsInstance<AutoCompleteItem.LocationItem>().map { AddressSearchResult.Item(it.placeId, it.text) }
        }
    }
    LaunchedEffect(Unit) {
        // Every event first clears loadingSuggestion, so a row's spinner stops whatever the
        // outcome. Selected goes to onAddressSelected and NeedsHouseNumber to onAddressRemoved.
        // Any other event shows the general error snackbar, and because showSnackbar suspends
        // until the snackbar is dismissed, later navigation events wait behind it.
        viewModel.navigationEvents.collect { event ->
            loadingSuggestion.value = null
            when (event) {
                is LocationEvent.Selected -> menuItemViewModel.onAddressSelected(event.address)
                is LocationEvent.NeedsHouseNumber -> menuItemViewModel.onAddressRemoved(event.address)
                else -> snackbarHostState.showSnackbar(context.getString(R.string.error_message_general))
            }
        }
    }
    // The device location's address, or the place the map stops on, is searched as a picked place; no address found for
    // the device location stops the spinner with a message (the map's moves carry no zoom and find none quietly).
    LaunchedEffect(Unit) { LocationStateCollectJob(activity, viewModel, locationHelper, isSearchingCurrentLocation) }
    LaunchedEffect(Unit) {
        // Pending is skipped so the current-location spinner keeps turning. Every other state
        // stops it. A Success carrying a placeId submits that place, using the result's toString()
        // as its text. Worked cases: a failure gives the snackbar. A Success with no placeId and
        // non-null accuracy gives the snackbar. A Success with no placeId and null accuracy only
        // stops the spinner.
        viewModel.errorEvents.collect { event ->
            if (event.state is UiState.Pending) return@collect
            isSearchingCurrentLocation.value = false
            val found = (event.state as? UiState.Success)?.data
            if (found?.placeId != null) viewModel.submitPrivateAddress(found.placeId, found.toString(), false)
            else if (event.state !is UiState.Success || event.accuracy != null)
                snackbarHostState.showSnackbar(context.getString(R.string.page_search_address_current_location_not_found_text))
        }
    }

    // The insets padding keeps the search field and bottom input clear of the status and
    // navigation bars. withTestTagsAsResourceId lets UI tests find the tagged rows by resource id.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .withTestTagsAsResourceId(),
        topBar = {
            TextField(
                value = addressValue.value,
                onValueChange = remember { SearchTextHandler(viewModel, addressValue) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isAddressFocused.value = it.isFocused },
                singleLine = true
            )
        },
        bottomBar = {
            if (isHouseNumberVisible.value) {
                // Composed only after the focus effect at the end sets isHouseNumberVisible. Its
                // text lives in houseNumberValue here, so the typed number stays while the input
                // is shown.
                ShowMissingHouseNumberInput(
                    addressFieldValue = houseNumberValue.value,
                    onAddressFieldChange = { houseNumberValue.value = it }
                )
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        // "Search on the map" shows the map in place of the rows.
        if (isMapSearch.value) Box(Modifier.padding(paddingValues)) { CreateMapSearchView(null, viewModel, locationHelper, null) } else
        Column(modifier = Modifier.padding(paddingValues)) {
            // The spinner flag passed here is isSearchingCurrentLocation. A click sets it to true and
            // asks for the device location's address; the answer (or its failure) sets it back to false.
            UseCurrentLocationButton(
                menuItemViewModel = menuItemViewModel,
                context = context,
                isLocationPermissionObtained = isSearchingCurrentLocation.value,
                viewModel = viewModel,
                locationHelper = locationHelper,
                focusManager = focusManager,
                coroutineScope = coroutineScope,
                snackBarHostState = snackbarHostState,
                rethrowCallback = {
                    isSearchingCurrentLocation.value = true
                    viewModel.onAddressSearchRequested(locationHelper, AddressQuickSearchParamOption.CURRENT)
                }
            )
            // A null or empty list renders no rows. The row spinner follows loadingSuggestion
            // compared with ==, so it relies on the Item's equals. A click marks the row and looks
            // the place up; it does not fill selectedSuggestion.
            suggestions.value?.forEach { item ->
                AddressSearchResultItem(
                    item = item,
                    isSelected = loadingSuggestion.value == item,
                    onItemClick = {
                        loadingSuggestion.value = item
                        viewModel.submitPrivateAddress(item.placeId, item.text, false)
                    }
                )
            }
            // A click clears focus and shows the map.
            SearchInMapButton(
                onSearchInMapClick = { focusManager.clearFocus(); isMapSearch.value = true }
            )
        }
    }

    // This is drawn after the Scaffold in the same parent, so it sits on top of the whole screen.
    // It fades in and out with the shared isLoading value.
    AnimatedVisibility(
        visible = isLoadingVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = BrandColor)
        }
    }

    if (showMissingHouseNumberDialog.value) {
        // The first callback closes the dialog and raises focusHouseNumber, which the effect below
        // turns into a visible, focused house-number input. The second and third callbacks only
        // close the dialog.
        MissingHouseNumberDialog(
            {
                showMissingHouseNumberDialog.value = false
                focusHouseNumber.value = true
            },
            { showMissingHouseNumberDialog.value = false },
            { showMissingHouseNumberDialog.value = false }
        )
    }

    // Keyed on the flag. Resetting it to false restarts this effect as a no-op, so the next true
    // triggers it again. It shows the house-number input, which requests focus on itself when it
    // enters composition. A null keyboardController skips
    // showing the keyboard.
    LaunchedEffect(focusHouseNumber.value) {
        if (focusHouseNumber.value) {
            isHouseNumberVisible.value = true
            keyboardController?.show()
            // This is the reset that changes the effect key back to false, so the next true starts
            // the block again.
            focusHouseNumber.value = false
        }
    }
}

/**
 * Writes the same value a direct assignment would, so readers of the state recompose in the same
 * way.
 */
fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

/**
 * Reads value, so a call inside composition subscribes the caller to later changes like a direct
 * read.
 */
fun MutableState<Boolean>.getBooleanState(): Boolean = this.value

/**
 * Draws the "use my current location" row. Tapping anywhere on it clears focus first, so the
 * search field gives up the keyboard, then runs rethrowCallback, with no ripple since indication
 * is null. The isLocationPermissionObtained flag only selects the look. When true, the row shows a
 * 24dp spinner and the regular-weight "searching" label. When false, it shows the arrow icon and
 * the bold "use my current location" label.
 */
@Composable
fun UseCurrentLocationButton(
    menuItemViewModel: AddressSearchCallbacks,
    context: Context,
    isLocationPermissionObtained: Boolean,
    viewModel: AddressesViewModelBase,
    locationHelper: LocationHelper,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    rethrowCallback: () -> Unit
) {
    // Remembered so the clickable keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusManager.clearFocus()
                    rethrowCallback()
                }
            )
            .withTestTag("useCurrentLocationButton"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same flag switches the icon, label text, weight and font file together, so the
        // spinner state always goes with the searching label.
        if (isLocationPermissionObtained) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                color = BrandColor,
                trackColor = BrandColor.copy(alpha = 0.35f)
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_navigate_location_arrow),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        Text(
            text = if (isLocationPermissionObtained) {
                stringResource(R.string.page_search_address_searching_current_location_text)
            } else {
                stringResource(R.string.page_on_boarding_location_use_my_current_location)
            },
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = if (isLocationPermissionObtained) FontWeight(400) else FontWeight(700),
                fontFamily = if (isLocationPermissionObtained) {
                    FontFamily(Font(R.font.takeaway_sans_regular))
                } else {
                    FontFamily(Font(R.font.takeaway_sans_bold))
                },
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * Draws one suggestion row from a place's text, clickable across its full width without a ripple.
 * The text takes weight 1f, so the trailing spinner shown when isSelected is true keeps its 24dp
 * at the end instead of being pushed off by long text.
 */
@Composable
fun AddressSearchResultItem(
    item: AddressSearchResult.Item,
    isSelected: Boolean,
    onItemClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_auto_complete_location),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(21.dp)
        )
        Text(
            text = item.text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
        )
        if (isSelected) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = BrandColor.copy(alpha = 0.65f)
            )
        }
    }
}

/**
 * Draws the "search in map" row as a pin icon, a 16dp gap and the label. The whole row forwards
 * taps to onSearchInMapClick without a ripple.
 */
@Composable
fun SearchInMapButton(
    onSearchInMapClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSearchInMapClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_route_pin),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.add_private_address_search_in_map),
            style = TextStyle(
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * Draws a stateless house-number field whose text and changes belong to the caller. It asks for
 * focus as soon as it enters composition.
 */
@Composable
fun ShowMissingHouseNumberInput(
    addressFieldValue: TextFieldValue,
    onAddressFieldChange: (TextFieldValue) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Effects run after the composition is applied, so the focusRequester modifier below is
    // already attached when requestFocus is called. The Unit key means focus is requested only
    // once per appearance, not on each keystroke.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Single line with a Done IME action and no keyboardActions, so Done falls back to the field's
    // default behaviour.
    TextField(
        value = addressFieldValue,
        onValueChange = { onAddressFieldChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .focusRequester(focusRequester),
        label = { Text(text = stringResource(R.string.add_private_address_house_number)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = appTextFieldColors()
    )
}
