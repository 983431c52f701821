package app.billing.transactioninfo

import androidx.lifecycle.w1_2
import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(private val viewModel: TransactionInfoViewModel) : FlowCollector<User?> {

    // A missing user counts as a failed check
    override suspend fun emit(value: User?) {
        // && short-circuits, so w1_2.d is never called with null.
        viewModel.userCheck.value = value != null && w1_2.d(value)
    }
}
