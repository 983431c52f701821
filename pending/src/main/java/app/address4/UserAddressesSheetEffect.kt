/*
 * Copies the addresses view model's streams into Compose state holders while the lifecycle is at
 * least STARTED. collectState starts four collectors that run side by side: UI state, location
 * permission, user profile and filter segment. They are cancelled when the lifecycle stops and
 * started again on the next start. The permission collector writes back into the view model, and
 * the other three write only to the MutableState fields.
 */
package app.address4

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.location.addresses2.AddressesListViewModel
import app.location2.AddressSelectionState
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.location.list.ui.FilterSegmentState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import flows.collectWith
import kotlinx.coroutines.launch

class UserAddressesSheetEffect(
  private val lifecycle: Lifecycle,
  private val viewModel: AddressesListViewModel,
  private val allowNonDelivery: Boolean,
  private val addressesState: MutableState<List<AddressSelectionState>>,
  private val deliveryAllowedState: MutableState<Boolean>,
  private val companyAddressState: MutableState<Boolean>,
  private val filterSegmentState: MutableState<FilterSegmentState>
) {

  /**
   * Suspends the caller until the lifecycle is destroyed or the calling coroutine is cancelled.
   */
  suspend fun collectState() = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

    launch {
      viewModel.uiState.collect {
        addressesState.value = it.addresses
        // Any route other than DELIVERY gives true, and DELIVERY gives the value of
        // allowNonDelivery.
        deliveryAllowedState.value =
          it.route != SelectedRoute.DELIVERY || allowNonDelivery
      }
    }
    launch {
      viewModel.locationPermissionChecker.invoke().collect {
        if (it) {
          viewModel.setCurrentLocationState(true)
        } else {
          viewModel.setCurrentLocationState(false)
        }
      }
    }

    launch {
      // A missing user or one without the company address feature turns the option off
      viewModel.accountModule.userLiveData().asFlow().collectWith { profile ->
        profile?.let {
          if (!it.enabledFeatures.contains(
              UserEnabledFeatures.APPEND_COMPANY_ADDRESS.value
            )
          ) {
            // This collector can only clear the flag. A profile that has the feature leaves the
            // current value unchanged, so nothing here sets it back to true.
            companyAddressState.value = false
          }
        } ?: run { companyAddressState.value = false }
      }
    }

    launch {
      viewModel.filterSegment.collect { state ->
        filterSegmentState.value = state
      }
    }
  }
}
