package payments.errors

import app.flowstate.ErrorCause

/**
 * The payment to remove is not among the held payments.
 */
class PaymentRemovalException : ErrorCause("The payment to remove was not found")
