package app.groceries.menu

import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed for nullable User, so null emissions are accepted without error.
 */
internal class UserCollector(
    private val viewModel: GroceriesMenuItemViewModel,
) : FlowCollector<User?> {

    // Emitted users are only observed; nothing is done with them here.
    override suspend fun emit(value: User?) {
    }
}
