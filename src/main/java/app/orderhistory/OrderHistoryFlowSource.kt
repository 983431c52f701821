package app.orderhistory

import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as a flow: emits the current user (null when signed out) and each change
 * after it. Order history, order confirmation and the other screens that follow the user collect it.
 */
fun interface OrderHistoryFlowSource {
    operator fun invoke(): Flow<User?>
}
