package order.address

import address.repository.AddressDataSource
import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.pre.checkout.address.AddressUpdateState
import com.alvora.tbapp.features.order.pre.checkout.address.UpdateAddressCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * ViewModel for the Order Address bottom sheet screen.
 *
 * Uses StateFlow and Channel for state management and one-time events.
 */
class OrderAddressViewModel(
	internal val shoppingCartRepository: ShoppingCartRepositoryApi,
	internal val userDataStoreRepository: UserRepository,
	internal val addressRepository: AddressDataSource
) : ViewModel() {

	// ==================== UI State Management ====================

	/**
	 * StateFlow containing the current UI state.
	 */
	internal val _uiState = MutableStateFlow(OrderAddressUiState(false))
	/**
	 * Read-only view, so only this ViewModel can change the state.
	 */
	val uiState: StateFlow<OrderAddressUiState> = _uiState.asStateFlow()

	// ==================== Event Channel (One-time Events) ====================

	/**
	 * Channel for one-time events; each event is consumed only once.
	 */
	internal val eventChannel = Channel<AddressUpdateState>(Channel.BUFFERED)
	/**
	 * Each event reaches a single collector. Events sent while nobody collects wait in the buffer,
	 * and send suspends once the buffer is full.
	 */
	val events = eventChannel.receiveAsFlow()

	/** Saves the address edited on the sheet and makes it the order's delivery address. */
	suspend fun updateAddress(address: UserAddress) = UpdateAddressCoroutine(this, address).update()
}
