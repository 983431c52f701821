/*
 * Holds immutable order history screen state; defaults mean not loading, no orders, an empty error
 * and no user.
 */
package orderhistory.state

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

data class OrderHistoryState(
  val isLoading: Boolean = false,
  val orderHistory: List<OrderHistoryDetails> = emptyList(),
  val error: String = "",
  val user: User? = null,
  val showEmptyState: Boolean = false
)
