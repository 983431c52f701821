/*
 * Builds the onboarding location screen: a current-location row, suggestion rows, and a screen
 * composable that owns all of its UI state. LocationSelectionScreen creates every MutableState
 * once and hands the same objects to the background helpers and to LocationSelectionContent, so
 * writes on one side show up on the other. Three effects keyed on Unit start once when the screen
 * enters composition: permission listening, view-model observation and search debouncing. They run
 * as separate coroutines and are cancelled when the screen leaves. A fourth effect, keyed on
 * isLoading, shows or hides the language bottom sheet that wraps the content.
 */
package onboarding.location.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.koin.androidx.compose.koinViewModel
import ralvolor.clickableModifier
import ralvolor.textStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import app.language.LanguageSettings
import app.language2.LanguageSelection
import app.model.language.LanguageItem
import app.location.helper.LocationHelper
import app.location.addresses2.AddressesViewModelBase
import autocomplete.AutoCompleteItem.LocationItem
import app.onboarding.OnBoardingCallbacks
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ralvolor.setSystemBarsColor
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import autocomplete.AutoCompleteItem
import theme.AppColors

/**
 * The label takes all spare width through weight(1f), which pushes the spinner to the end of the
 * row. The spinner appears only while isLoading is true. The padding is applied before
 * clickableModifier, so that modifier acts on the area inside the padding.
 */
@Composable
fun UseCurrentLocationButton(isLoading: Boolean, onItemClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp, vertical = 12.dp)
            .clickableModifier(onItemClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.page_on_boarding_location_use_my_current_location),
            modifier = Modifier.weight(1f),
            style = textStyle(color = AppColors.highlightText, fontSize = 14.sp)
        )
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = AppColors.loadingIndicator.copy(alpha = 0.65f),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Has the same layout as the current-location row but shows the item's own text. The text
 * direction is forced to match the screen's layout direction, rather than being taken from the
 * first characters of the address.
 */
@Composable
fun LocationItemRow(
    item: LocationItem,
    isLoading: Boolean,
    onItemClick: () -> Unit
) {
    // Read during composition, so the row recomposes if the layout direction changes.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp, vertical = 12.dp)
            .clickableModifier(onItemClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.text,
            modifier = Modifier.weight(1f),
            style = textStyle(color = AppColors.primaryText, fontSize = 14.sp).copy(
                textDirection = if (isRtl) TextDirection.Rtl else TextDirection.Ltr
            )
        )
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = AppColors.loadingIndicator.copy(alpha = 0.65f),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * The languagesList parameter must contain only LanguageItem elements, because it is cast to that
 * type when the sheet is built. Whatever onSelected receives comes from the language picker.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LocationSelectionScreen(
    languageItem: LanguageItem?,
    addressesViewModel: AddressesViewModelBase = koinViewModel(),
    locationHelper: LocationHelper,
    languagesList: List<*>,
    callbacks: OnBoardingCallbacks,
    onSelected: (Any) -> Unit,
    isLoading: Boolean,
    isSearching: Boolean,
    hasError: Boolean
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val systemBarsController = rememberSystemUiController()
    val focusRequester = remember { FocusRequester() }
    // This is null when the context is not that activity type, and the null is passed straight
    // into the permission listener.
    val activity = context as? OnBoardingNavigationActivity

    val showLocationDialog = remember { mutableStateOf(false) }
    val showAddressForm = remember { mutableStateOf(false) }
    val showLanguageMenu = remember { mutableStateOf(false) }
    // Starts as an empty string, not null.
    val permissionRationaleText = remember { mutableStateOf<String?>("") }
    // TextFieldValue.Saver lets the text and cursor selection survive recreation. Like the other
    // two rememberSaveable states, the query is restored, while the plain remember states reset to
    // their defaults.
    val searchQuery = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val isSearchExpanded = rememberSaveable { mutableStateOf(false) }
    val isSearchFocused = remember { mutableStateOf(false) }
    val suggestions = remember { mutableStateOf<List<AutoCompleteItem>>(emptyList()) }
    val isSearchInProgress = remember { mutableStateOf(false) }
    val selectedAddress = remember { mutableStateOf<UserAddress?>(null) }
    val showAddressDetails = remember { mutableStateOf(false) }
    val isGpsEnabled = remember { mutableStateOf(false) }
    val isFetchingLocation = remember { mutableStateOf(false) }
    val hasLocationPermission = remember { mutableStateOf(false) }
    val searchRequested = rememberSaveable { mutableStateOf<String?>(null) }
    // Languages without an icon of their own fall back to the Israeli flag
    val flagIcon = LanguageSettings.flags[languageItem?.languageKey] ?: R.drawable.ic_israel_flag
    // Starts true, so the current-location option is offered before any state update arrives.
    val showCurrentLocationOption = remember { mutableStateOf(true) }
    // False before any search has run, since both flags start false.
    val showSuggestions = remember {
        derivedStateOf { isSearchInProgress.value && suggestions.value.isNotEmpty() }
    }
    // Keyed on the current address, so a new derived state is built each time it changes. It is
    // true exactly when an address is set.
    val hasSelectedAddress = remember(selectedAddress.value) {
        derivedStateOf { selectedAddress.value != null }
    }

    // SideEffect runs after every successful recomposition, so the system bars are set back to
    // white each time.
    SideEffect { setSystemBarsColor(systemBarsController, Color.White) }

    LaunchedEffect(Unit) {
        initLocationPermission(activity, addressesViewModel, locationHelper, hasLocationPermission)
    }

    // The arguments are matched by position against observeLocationState's parameters, not by
    // name. Reordering either list changes which state each slot writes.
    LaunchedEffect(Unit) {
        observeLocationState(
            lifecycle,
            addressesViewModel,
            context,
            isGpsEnabled,
            isFetchingLocation,
            hasLocationPermission,
            showLanguageMenu,
            permissionRationaleText,
            searchQuery,
            showCurrentLocationOption,
            isSearchFocused,
            isSearchInProgress,
            suggestions,
            selectedAddress,
            searchRequested,
            showLocationDialog
        )
    }

    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully expanded.
    // Because confirmValueChange always returns true, the user can also dismiss the sheet by
    // dragging or tapping outside it.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = true
    )

    // Each change of isLoading cancels the running show or hide animation and starts the other
    // one. For example, if isLoading goes true and then false mid-animation, the sheet stops
    // expanding and hides. If the user dismisses the sheet while isLoading stays true, it does not
    // reappear until isLoading turns false and then true again.
    LaunchedEffect(isLoading) {
        if (isLoading) sheetState.show() else sheetState.hide()
    }

    // Runs alongside the observer started above. It shares isSearchInProgress and searchRequested
    // with it, so both coroutines can write those states.
    LaunchedEffect(Unit) {
        collectSearchQuery(searchQuery, addressesViewModel, isSearchInProgress, searchRequested)
    }

    // The sheet holds the language picker, and the screen content sits behind it. Only the top
    // corners are rounded, at 16dp, so the sheet's bottom edge stays square against the screen.
    ModalBottomSheetLayout(
        sheetContent = {
            LanguageSelection(languageItem, languagesList as List<LanguageItem>, onLanguageSelected = onSelected)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
    ) {
        // All states are passed by reference and in positional order. The content reads and writes
        // the same objects that the effects above update.
        LocationSelectionContent(
            focusManager,
            keyboardController,
            searchQuery,
            addressesViewModel,
            callbacks,
            isGpsEnabled,
            hasError,
            flagIcon,
            coroutineScope,
            sheetState,
            isSearching,
            showCurrentLocationOption,
            locationHelper,
            hasLocationPermission,
            focusRequester,
            isSearchInProgress,
            selectedAddress,
            isSearchFocused,
            isFetchingLocation,
            showSuggestions,
            searchRequested,
            suggestions,
            isSearchExpanded,
            showAddressDetails,
            hasSelectedAddress,
            showLanguageMenu,
            permissionRationaleText,
            showAddressForm,
            showLocationDialog
        )
    }
}

/** Listens for the activity's location permission results while the screen is shown. */
suspend fun initLocationPermission(
    activity: OnBoardingNavigationActivity?,
    viewModel: AddressesViewModelBase,
    locationHelper: LocationHelper,
    isLoading: MutableState<Boolean>,
) = kotlinx.coroutines.coroutineScope { CollectLocationLoading(activity, viewModel, locationHelper, isLoading).invoke(this) }

/** Writes the view model's location, suggestion and address results into the screen's states. */
suspend fun observeLocationState(
    lifecycle: androidx.lifecycle.Lifecycle,
    viewModel: AddressesViewModelBase,
    context: android.content.Context,
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    isPermissionDenied: MutableState<Boolean>,
    isRequestingPermission: MutableState<Boolean>,
    locationText: MutableState<String?>,
    searchText: MutableState<TextFieldValue>,
    isLocating: MutableState<Boolean>,
    isSuggestionsLoading: MutableState<Boolean>,
    isSearchActive: MutableState<Boolean>,
    suggestions: MutableState<List<AutoCompleteItem>>,
    selectedAddress: MutableState<UserAddress?>,
    searchQuery: MutableState<String?>,
    isSearchFocused: MutableState<Boolean>,
) = OnBoardingLocationUiEffect(
    lifecycle, viewModel, context, isLoading, hasError, isPermissionDenied, isRequestingPermission, locationText,
    searchText, isLocating, isSuggestionsLoading, isSearchActive, suggestions, selectedAddress, searchQuery, isSearchFocused,
).start()

/** Searches for the typed text once typing settles. */
suspend fun collectSearchQuery(
    searchQuery: MutableState<TextFieldValue>,
    viewModel: AddressesViewModelBase,
    isSearchActive: MutableState<Boolean>,
    selectedTitle: MutableState<String?>,
) = SearchDebounceEffect(searchQuery, viewModel, isSearchActive, selectedTitle)

/**
 * A plain setter. Writing the value triggers recomposition of any composable reading this state.
 */
fun setShowLanguageMenu(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The empty search text, for Java callers. */
fun emptySearchText(): TextFieldValue = TextFieldValue("")

/**
 * Like setShowLanguageMenu, this only assigns the value. It applies no checks and has no other
 * side effects.
 */
fun setShowAddressForm(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
