package com.alvora.tbapp.features.cards.moneycard.management

import app.cards.delivery.SubmitCardRequestAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.cards.delivery.StartedLifecycleCollector
import app.location.addresses2.AddressesListViewModel
import app.location2.AddressSelectionState
import app.moneycard4.MoneyCardViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import moneycard.management.AddressCardDeliveryFragmentArgs
import moneycard2.MoneyCardIndexCallback

/**
 * The new-card delivery page of AddressCardDeliveryFragment: the user's saved addresses, one of
 * which the user picks, and the submit that requests the replacement card to it. The request's
 * outcome comes back through the money-card view model's navigation events (StartedLifecycleCollector):
 * success closes the page with its message through [callback], a failure shows in the snackbar.
 */
@Composable
fun AddressDeliveryContent(
    callback: MoneyCardIndexCallback,
    addressesListViewModel: AddressesListViewModel,
    moneyCardViewModel: MoneyCardViewModel,
    args: AddressCardDeliveryFragmentArgs
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val isLoading = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<UserAddress?>(null) }
    LaunchedEffect(Unit) {
        StartedLifecycleCollector(lifecycle, moneyCardViewModel, callback, args, snackbarHostState, context, isLoading)(this)
    }
    val addresses = addressesListViewModel.uiState.collectAsState().value.addressSelectionStateList
        .filterIsInstance<AddressSelectionState.SavedAddress>().map { it.address }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Text(text = stringResource(R.string.page_address_card_delivery_sub_header))
        addresses.forEach { address ->
            Text(text = "${address.streetName} ${address.houseNumber}, ${address.cityName}",
                modifier = Modifier.clickable { selected.value = address })
        }
        Button(
            // The submit: tracks the lost/defective event, requests the card and marks the page as submitting.
            onClick = SubmitCardRequestAction(selected, isLoading, moneyCardViewModel, args),
            enabled = selected.value != null && !isLoading.value
        ) { Text(text = stringResource(R.string.page_address_card_delivery_submission_button_text)) }
        SnackbarHost(hostState = snackbarHostState)
    }
}
