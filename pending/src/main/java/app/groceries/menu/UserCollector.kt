package app.groceries.menu

import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores each emitted user on the restaurant menu view model and, for a reorder, either clears a
 * pending reorder error or goes on to the shopping cart.
 */
internal class UserCollector(
    private val viewModel: RestaurantMenuViewModel
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        handleUser(value)
    }

    private suspend fun handleUser(user: User) {
        // The user is stored first; reorder handling follows only when args.isReorder is set.
        viewModel.user = user
        with(viewModel.args) {
            if (isReorder) {
                when {
                    // A pending error clears the progress flag and is consumed, so the next
                    // emission navigates.
                    !reorderError.isNullOrEmpty() -> {
                        viewModel.stateHolder.update {
                            it.copy(isReorderInProgress = false)
                        }
                        reorderError = null
                    }
                    else -> {
                        viewModel.navigateToShoppingCart()
                    }
                }
            }
        }
    }
}
