/*
 * Sealed state type whose only state is the Default object.
 */
package app.payments.ui

sealed class PaymentsUiStates {
    object Default : PaymentsUiStates()
}
