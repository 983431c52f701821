/*
 * Builds a Compose screen that lists a company's addresses and lets the user pick one and add it.
 * CreateAddCompanyAddressUi collects the view model's state while the lifecycle is at least
 * STARTED. It copies that state into remembered holders for the loading flag, the empty flag, the
 * address list and the selected id, and the content, list items and bottom bar read those holders.
 * Tapping a row writes its addressId into the selection. The bottom-bar button then calls
 * searchAddresses with that id in a coroutine, and either passes the result to the listener or
 * shows an indefinite failure snackbar. The back press and the close button both call
 * listener.dismiss.
 */
@file:JvmName("AddCompanyAddressUiKt")

package addcompany.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.company.CompanyAddress
import app.flowstate.Result2
import app.flowstate.ResultState
import app.location.addcompany.AddCompanyAddressBaseViewModel
import app.groceries.ui.ColorTokens
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AddressItem(address: CompanyAddress, isSelected: Boolean, onAddressClicked: () -> Unit) {
    // One remembered interaction source is passed with indication = null, so tapping the row gives
    // no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                shape = RectangleShape,
                color = Color.White
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                onAddressClicked.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, true) gives the text all the width the check image leaves free, so a long
        // address wraps instead of pushing the icon out of the row.
        Text(
            text = address.addressString,
            modifier = Modifier
                .weight(1f, true)
                .padding(end = 16.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                fontWeight = FontWeight(400),
                color = ColorTokens.textPrimary,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start
            )
        )

        // The check is always drawn and only its tint changes; when unselected it is white on the
        // white row, so the row width and the text wrapping stay the same whichever row is
        // selected.
        Image(
            painter = painterResource(id = R.drawable.ic_selected_address_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(if (isSelected) ColorTokens.selected else Color.White)
        )
    }
}

@Composable
internal fun CreateAddCompanyAddressBottomBar(
    viewModel: AddCompanyAddressBaseViewModel,
    selectedAddressId: Int,
    listener: AddressSelectionListener?,
    isAddressListEmpty: Boolean,
    isLoading: Boolean,
    snackBarHostState: SnackbarHostState,
    context: Context,
) {
    // The scope and the in-progress flag are remembered in the function body, outside the
    // conditional Surface, so they survive while the bar is hidden.
    val cScope = rememberCoroutineScope()
    val isAddButtonClicked = remember {
        mutableStateOf(false)
    }
    // The bar is hidden while loading and after a Success with an empty list. Before any Success,
    // or after a Failed state, both flags are false, so the bar is shown.
    if (!isAddressListEmpty && !isLoading) Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        color = Color.White,
        shadowElevation = 12.dp
    ) {
        AddCompanyAddressBottomBarContent(
            context,
            selectedAddressId,
            snackBarHostState,
            isAddButtonClicked,
            listener, cScope,
            viewModel
        )
    }

}

@Composable
internal fun CreateAddCompanyAddressUi(viewModel: AddCompanyAddressBaseViewModel, listener: AddressSelectionListener?) {

    // Both are read from composition locals; the context is passed down only for the getString
    // calls behind the failure snackbar.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    // These remembered holders are written by the collector below, and each write recomposes the
    // readers of that value.
    val isLoading = remember { mutableStateOf(false) }
    val isAddressListEmpty = remember { mutableStateOf(false) }

    val addresses: MutableState<List<CompanyAddress>> = remember { mutableStateOf(emptyList()) }

    // -1 means nothing is selected; the add button stays disabled until a row click replaces it
    // with a real addressId.
    val selectedAddressId = remember {
        mutableStateOf(-1)
    }

    val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // The Unit key starts this effect once per entry into composition. repeatOnLifecycle starts
    // collecting each time the lifecycle reaches STARTED and cancels it when the lifecycle drops
    // below STARTED.
    LaunchedEffect(Unit) {
        lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (val result = state.result) {
                        is ResultState.Failed -> {
                            // A failure only clears the loading flag; the last list and the empty
                            // flag stay as they were.
                            isLoading.value = false
                        }

                        ResultState.Loading -> {
                            isLoading.value = true
                        }

                        // Idle leaves every holder unchanged.
                        ResultState.Idle -> Unit

                        is ResultState.Success -> {
                            // With three addresses the empty flag becomes false, the list holds
                            // three entries and loading clears, so the list and the bottom bar
                            // appear. With an empty result the content area is blank and the bar
                            // is hidden.
                            isAddressListEmpty.value = result.data.isEmpty()
                            addresses.value = result.data
                            isLoading.value = false
                        }
                    }
                }
            }
    }

    // Every back press is intercepted; with a null listener the safe call does nothing, so back
    // has no effect.
    BackHandler(enabled = true) {
        listener?.dismiss()
    }

    // The bottom bar is given the current values rather than the holders, so a change in selection
    // or loading recomposes it through this lambda.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .background(
                color = Color.White,
                shape = RectangleShape
            ),
        topBar = {
            CreateAddCompanyAddressTopBar(listener)
        },
        bottomBar = {
            CreateAddCompanyAddressBottomBar(
                viewModel,
                selectedAddressId.value,
                listener,
                isAddressListEmpty.value,
                isLoading.value,
                snackBarHostState,
                context
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState
            )
        },
        containerColor = Color.White
    ) { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues)) {
            // The holders themselves are passed, so list rows can write the selection directly.
            CreateAddCompanyAddressContent(isLoading, isAddressListEmpty, addresses, selectedAddressId)
        }

    }
}

// Runs onAddFailed when adding fails, otherwise hands the returned address to the listener.
private suspend fun AddAddressCoroutine(
    viewModel: AddCompanyAddressBaseViewModel,
    selectedAddressId: Int,
    listener: AddressSelectionListener?,
    onAddFailed: () -> Unit
) {
    // A Success whose data is null does nothing, and with no listener the returned address goes
    // nowhere.
    when (val userAddress =
        viewModel.searchAddresses(addressId = selectedAddressId)) {
        is Result2.Failed -> {
            onAddFailed()
        }

        is Result2.Success -> userAddress.data?.let { address ->
            listener?.onAddressSelected(address)
        }
    }
}

/**
 * showSnackbar suspends until the snackbar is dismissed or its OK action is tapped, because an
 * Indefinite snackbar never times out.
 */
private suspend inline fun AddFailedSnackbarCoroutine(
    context: Context,
    snackBarHostState: SnackbarHostState,
) = snackBarHostState.showSnackbar(
    message = context.getString(R.string.page_add_company_address_add_failed_text),
    actionLabel = context.getString(R.string.ok),
    duration = SnackbarDuration.Indefinite,
)

/**
 * Title bar of the add-company-address screen; the close button leaves the screen through the
 * listener.
 */
@Composable
internal fun CreateAddCompanyAddressTopBar(listener: AddressSelectionListener?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close button leaves the screen the same way the back handler does.
        IconButton(onClick = { listener?.dismiss() }) {
            Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
        }
        Text(
            text = stringResource(id = R.string.add_company_address),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * A progress indicator while the addresses load; otherwise the selectable list of the company's
 * addresses.
 */
@Composable
internal fun CreateAddCompanyAddressContent(
    isLoading: MutableState<Boolean>,
    isAddressListEmpty: MutableState<Boolean>,
    addresses: MutableState<List<CompanyAddress>>,
    selectedAddressId: MutableState<Int>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Loading is checked first, so the spinner replaces any earlier list. An empty Success
        // leaves the box blank with no message.
        if (isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (!isAddressListEmpty.value) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The items iterate the list snapshot, while the divider check reads the holder's
                // current size.
                AddressListItemContent(addresses.value, addresses, selectedAddressId)
            }
        }
    }
}

/**
 * The add button. It is enabled once an address is selected and while no add is running; a failed
 * add shows the failure snackbar.
 */
@Composable
internal fun AddCompanyAddressBottomBarContent(
    context: Context,
    selectedAddressId: Int,
    snackBarHostState: SnackbarHostState,
    isAddButtonClicked: MutableState<Boolean>,
    listener: AddressSelectionListener?,
    scope: CoroutineScope,
    viewModel: AddCompanyAddressBaseViewModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // With the selection at -1 the button is disabled. With the selection at 42 and no add
        // running it is enabled.
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedAddressId != -1 && !isAddButtonClicked.value,
            onClick = {
                isAddButtonClicked.value = true
                scope.launch {
                    AddAddressCoroutine(viewModel, selectedAddressId, listener) {
                        // The snackbar gets its own coroutine so that the flag below is reset
                        // right away instead of after the indefinite snackbar is dismissed.
                        scope.launch { AddFailedSnackbarCoroutine(context, snackBarHostState) }
                    }
                    // This runs after either outcome and re-enables the button for another try.
                    isAddButtonClicked.value = false
                }
            },
        ) {
            Text(text = stringResource(id = R.string.page_add_address_button_text))
        }
    }
}
