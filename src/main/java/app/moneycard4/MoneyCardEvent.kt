/*
 * Base type for one-off money card events; Empty is a data-free singleton.
 */
package app.moneycard4

abstract class MoneyCardEvent {
    object Empty : MoneyCardEvent()
}
