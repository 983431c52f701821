/*
 * Renders the address picker as a Compose bottom sheet. renderRouteSelector opens a modal sheet
 * holding an optional delivery/pickup segment, a lazy list of addresses and add buttons. Each list
 * item goes through renderAddress, which sends the current-location entry to renderCurrentLocation
 * and saved entries to renderSavedAddress. The sheet keeps the index of the row whose menu was
 * pressed. Rows report it through onAddressEditClicked, and the sheet sends it back down as
 * isEnabled, so that one row enters edit mode even when the sheet-wide flag is off. User actions
 * leave through the nullable AddressListListener or through the view model.
 */
package app.address4

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.groceries.ui.ColorTokens
import app.location.addresses2.AddressesListViewModel
import app.location2.AddressSelectionState
import app.orderoptions.ui.SegmentData
import app.filters.ui.SegmentButtons
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.ui.testing.withTestTagsAsResourceId as exposeTestTags
import app.ui.testing.withTestTag as withTag
import app.ui.components.labelTextStyle
import app.ui.extensions.noRippleClickable
import ralvolor.regularTextStyle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Top-level flow that starts at false; renderRouteSelector collects it with an initial value of
 * false.
 */
val falseState = MutableStateFlow(false)

/**
 * Picks the row layout by the kind of entry. The current-location entry gets the whole state plus
 * a Context, because its text is built from string resources. A saved entry passes only its inner
 * UserAddress.
 */
@Composable
fun renderAddress(
    address: AddressSelectionState,
    actions: AddressListListener?,
    context: Context,
    index: Int,
    isEnabled: Boolean,
    showHeader: Boolean,
    onAddressEditClicked: (Int) -> Unit
) {
    when (address) {
        is AddressSelectionState.CurrentLocationAddress -> {
            renderCurrentLocation(
                address, actions, context, index,
                isEnabled, showHeader, onAddressEditClicked
            )
        }
        is AddressSelectionState.SavedAddress -> {
            renderSavedAddress(
                userAddress = address.address,
                actions = actions,
                index = index,
                isEnabled = isEnabled,
                showHeader = showHeader,
                onAddressEditClicked = onAddressEditClicked
            )
        }
    }
}

/**
 * Hosts the address list in a modal bottom sheet and owns the state its rows share. When actions
 * is null, taps on the segment and the private-address button do nothing. The row callbacks
 * receive the same nullable listener.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderRouteSelector(
    viewModel: AddressesListViewModel,
    actions: AddressListListener?,
    isEnabled: Boolean,
    showHeader: Boolean,
    isExpanded: Boolean,
    onDismiss: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val isUpdating = remember { mutableStateOf(false) }
    val currentSelectedRoute = remember { mutableStateOf(true) }
    val isRouteChanging = remember { mutableStateOf(false) }
    val isRefreshing = falseState.collectAsState(initial = false)
    // -1 marks that no row's edit menu has been pressed yet; the row whose menu was pressed shows
    // its edit button.
    val currentSelectedRouteIndex = remember { mutableIntStateOf(-1) }
    // A company user may also add one of the company's addresses.
    val user = remember { viewModel.accountModule.userFlow() }.collectAsState(null)
    // Built once at first composition, with titles resolved through the Context. Delivery sits at
    // position 0 and pickup at 1, and these positions are the indexes that SegmentButtons reports
    // back.
    val segmentsData = remember {
        mutableStateOf(
            listOf<SegmentData<SelectedRoute>>(
                SegmentData(
                    iconResId = R.drawable.ic_bike_filled,
                    title = context.getString(R.string.dialog_selected_route_delivery),
                    data = SelectedRoute.DELIVERY,
                    testTag = "deliveryRouteSegmentTag"
                ),
                SegmentData(
                    iconResId = R.drawable.ic_bag_filled,
                    title = context.getString(R.string.dialog_selected_route_pickup),
                    data = SelectedRoute.PICKUP,
                    testTag = "pickupRouteSegmentTag"
                )
            )
        )
    }
    // Remembered without a key, so it reflects only the isExpanded and showHeader values of the
    // first composition. For example, both false gives true, and the segment is shown for as long
    // as the sheet stays composed.
    val showRouteSelector = remember { mutableStateOf(!isExpanded && !showHeader) }

    // Seeded from the view model's current segment; its index marks the highlighted button.
    val selectedSegment =
        remember { mutableStateOf(viewModel.filterSegment.value) }
    val listState = rememberLazyListState()

    // The Unit key makes this run once each time the sheet enters composition, so the lifecycle is
    // handed to the view model only once.
    LaunchedEffect(Unit){
        viewModel.observeLifecycle(lifecycle = lifecycle)
    }

    // Skipping the partial state makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.exposeTestTags(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null
    ) {
        // The delivery / pickup segment heads the sheet (AddressListScreen's header); a tap runs its handler.
        if (showRouteSelector.value) {
            // A new handler is built on each tap and applied to the tapped segment. The highlight
            // is then re-read from the view model rather than set to the tapped index, so it shows
            // whatever the view model settled on.
            SegmentButtons(segmentsData.value, selectedSegment.value.index) { index ->
                actions?.let { DeliveryTypeSelectedHandler(viewModel, it, segmentsData)(segmentsData.value[index]) }
                selectedSegment.value = viewModel.filterSegment.value
            }
        }
        // Weight with fill = false lets the list grow only to its content, yet shrink within the
        // sheet, so the footer buttons below stay on screen for long lists.
        LazyColumn(Modifier.weight(1f, fill = false), state = listState) {
            // Row i counts as enabled if the whole sheet is, or if i is the stored menu index. For
            // example, pressing the menu on row 2 stores 2, and only row 2 then draws its delete
            // button. Rows show their menu button only while the segment is visible, because
            // showHeader is its negation.
            itemsIndexed(viewModel.addresses.value) { index, address ->
                renderAddress(
                    address = address,
                    actions = actions,
                    context = context,
                    index = index,
                    isEnabled = isEnabled || currentSelectedRouteIndex.intValue == index,
                    showHeader = !showRouteSelector.value,
                    onAddressEditClicked = { currentSelectedRouteIndex.intValue = it }
                )
            }
        }
        // The footer's add buttons (AddressListScreen's): a private address, and a company address.
        TextButton(onClick = { actions?.onSearchClick() }, modifier = Modifier.withTag("addPrivateAddressButtonTag")) {
            Text(stringResource(R.string.add_private_address), style = labelTextStyle(color = ColorTokens.accent, fontSize = 14.sp))
        }
        // The user flow is collected with a null start, so the company button stays hidden until a
        // user with isCompanyUser set arrives.
        if (user.value?.isCompanyUser == true) {
            TextButton(onClick = { viewModel.addCompanyAddress() }) {
                Text(stringResource(R.string.add_company_address), style = labelTextStyle(color = ColorTokens.accent, fontSize = 14.sp))
            }
        }
    }
}

/**
 * Lays out the current-location row from its loading state, with a spinner or icon, a description,
 * a check mark and edit-mode buttons.
 */
@Composable
fun renderCurrentLocation(
    address: AddressSelectionState,
    actions: AddressListListener?,
    context: Context,
    index: Int,
    isEnabled: Boolean,
    showHeader: Boolean,
    onAddressEditClicked: (Int) -> Unit
) {
    val isLoading = remember { mutableStateOf(false) }
    val showEdit = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(false) }
    val showRadio = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf("") }

    // The cast throws for any other subtype; renderAddress only calls this for
    // CurrentLocationAddress.
    val data = address as AddressSelectionState.CurrentLocationAddress
    // These remembered values are overwritten on each composition from currentLocationState.
    // AVAILABLE turns everything on and copies selected from the data. NOT_AVAILABLE turns
    // everything off. LOADING shows the spinner and keeps the icon style active, but has no check
    // mark and no edit menu.
    when (data.currentLocationState) {
        CurrentLocationState.AVAILABLE -> {
            description.value = when {
                // For delivery, the label and the address text are joined with one space. Pickup
                // shows only its own label.
                data.selectedRoute.isDelivery() ->
                    "${context.getString(R.string.page_search_address_delivery_current_location_text)} ${data.address?.addressString}"
                else -> context.getString(R.string.page_search_address_pickup_current_location_text)
            }
            showEdit.value = true
            showRadio.value = true
            isLoading.value = false
            selected.value = data.selected
        }
        CurrentLocationState.NOT_AVAILABLE -> {
            description.value =
                context.getString(R.string.page_search_address_current_location_not_found_text)
            showEdit.value = false
            showRadio.value = false
            isLoading.value = false
            selected.value = false
        }
        CurrentLocationState.LOADING -> {
            description.value =
                context.getString(R.string.page_search_address_searching_current_location_text)
            showRadio.value = true
            showEdit.value = false
            isLoading.value = true
            selected.value = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .noRippleClickable {
                // Taps are ignored in edit mode and while the location is still being resolved.
                if (!isEnabled && !isLoading.value) actions?.onCurrentLocationClick(data.currentLocationState, data.address)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner and the location icon are exclusive, so exactly one of them occupies the
        // leading slot.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ColorTokens.progressColor.copy(alpha = 0.65f)
            )
        }
        if (!isLoading.value) {
            Icon(
                painter = painterResource(R.drawable.ic_location_target),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(17.5.dp),
                tint = if (showRadio.value) ColorTokens.textPrimary else ColorTokens.textDisabled
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = description.value,
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = labelTextStyle(
                color = if (showRadio.value) ColorTokens.textPrimary else ColorTokens.textDisabled,
                fontSize = 14.sp
            )
        )
        if (selected.value) {
            Image(
                painter = painterResource(R.drawable.ic_check_pie),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        AnimatedVisibility(visible = isEnabled) {
            // Does nothing when there is no resolved address to pass on.
            IconButton(onClick = { data.address?.let { actions?.onSelectAddress(it) } }) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
        // The menu needs three things: not in edit mode, no header, and showEdit. So it appears
        // only in the AVAILABLE state.
        AnimatedVisibility(visible = !isEnabled && !showHeader) {
            if (showEdit.value) {
                IconButton(onClick = { onAddressEditClicked(index) }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Lays out one saved address, with an icon by address type, the address text, a check mark and
 * edit-mode buttons. Unlike the current-location row, it keeps no state of its own.
 */
@Composable
fun renderSavedAddress(
    userAddress: UserAddress,
    actions: AddressListListener?,
    index: Int,
    isEnabled: Boolean,
    showHeader: Boolean,
    onAddressEditClicked: (Int) -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    // A null address string renders as empty text.
    val description = userAddress.addressString ?: ""

    val iconId = if (userAddress.isCompanyAddress) {
        R.drawable.ic_office_address
    } else {
        R.drawable.ic_home_address
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .heightIn(min = 40.dp)
            .withTag(userAddress.addressId.toString())
            .noRippleClickable {
                if (!isEnabled) actions?.onDeleteAddress(userAddress)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 3.dp),
            colorFilter = if (isEnabled) ColorFilter.tint(ColorTokens.editModeColor) else null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = description,
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .withTag(userAddress.addressString?.trim() ?: ""),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = regularTextStyle(
                color = if (isEnabled) ColorTokens.editModeColor else ColorTokens.textPrimary,
                fontSize = 14.sp
            ).copy(
                textDirection = if (layoutDirection == LayoutDirection.Ltr) TextDirection.Ltr else TextDirection.Rtl
            )
        )

        if (userAddress.isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_check_pie),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        AnimatedVisibility(visible = isEnabled) {
            IconButton(onClick = { actions?.onSelectAddress(userAddress) }) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
        // Same rule as the current-location menu, but with no extra state: any saved row outside
        // edit mode shows its menu while the header is off.
        AnimatedVisibility(visible = !isEnabled && !showHeader) {
            IconButton(onClick = { onAddressEditClicked(index) }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}
