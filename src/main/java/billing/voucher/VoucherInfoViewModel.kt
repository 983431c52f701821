/*
 * Sets the contract the voucher-info screen relies on: barcode state filled by fetchOrderBarcode,
 * and a flow of the current user that may be null.
 */
package billing.voucher

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import app.flowstate.MutableStatefulFlow
import kotlinx.coroutines.flow.Flow

abstract class VoucherInfoViewModel : ViewModel() {
    abstract val barcode: MutableStatefulFlow<Barcode>

    abstract val user: Flow<User?>

    abstract fun fetchOrderBarcode(transaction: Transaction)
}
