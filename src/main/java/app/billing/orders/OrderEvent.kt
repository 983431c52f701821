package app.billing.orders

/**
 * An active-order event as [IActiveOrderRepository.events] emits it: true when the user's active
 * orders changed (an order was cancelled) and the billing data should be reloaded.
 */
typealias OrderEvent = Boolean
