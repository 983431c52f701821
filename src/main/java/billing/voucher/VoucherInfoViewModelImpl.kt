/*
 * Loads the signed-in user once when created, and on request loads the barcode of a transaction's
 * order. Each result is exposed through a flow. fetchOrderBarcode moves _barcode.state through
 * Loading and then Success or Error, and the public properties are taken from the private ones
 * with bind().
 */
package billing.voucher

import androidx.lifecycle.viewModelScope
import app.extensions.bind
import app.flowstate.MutableStatefulFlow
import app.flowstate.Result2 as Result
import app.flowstate.UiState
import app.order.usecases.GetOrderDetailsContract
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VoucherInfoViewModelImpl(
    private val orderRepository: GetOrderDetailsContract,
    private val userRepository: UserDataSource
) : VoucherInfoViewModel() {

    private val _barcode = MutableStatefulFlow<Barcode>()

    /**
     * Starts as null, so collectors of user see null until getUser returns in init.
     */
    private val _user = MutableStateFlow<User?>(null)

    override val barcode: MutableStatefulFlow<Barcode> = _barcode.bind()

    override val user: Flow<User?> = _user.bind()

    init {
        viewModelScope.launch {
            _user.value = userRepository.getUser()
        }
    }

    override fun fetchOrderBarcode(transaction: Transaction) {
        viewModelScope.launch {
            // Loading is set before the request starts. Each call launches its own coroutine, so
            // with overlapping calls the one that finishes last sets the final state.
            _barcode.state.value = UiState.Loading()
            when (val result = orderRepository.loadOrderDetails(transaction.orderId)) {
                is Result.Success<*> -> {
                    // The success data is cast to OrderResponse and only its barcode is kept.
                    _barcode.state.value = (UiState.Success((result.data as OrderResponse).barcode) as UiState<Barcode>)
                }
                is Result.Failed -> {
                    // Only the failure cause's message survives, wrapped in a new Throwable, so
                    // the original exception type and stack trace are lost.
                    _barcode.state.value = UiState.Error(Throwable(result.cause.message))
                }
            }
        }
    }
}
