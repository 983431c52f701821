/*
 * Declares order history events as a sealed hierarchy whose only member is Idle.
 */
package orderhistory.state

sealed class OrderHistoryEvent {
  object Idle : OrderHistoryEvent()
}
