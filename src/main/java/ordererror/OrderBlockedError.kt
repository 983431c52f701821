package ordererror

import app.flowstate.ErrorCause

/** The order may not be submitted now ([ordercheck.SubmitOrderGuard] blocks it). */
class OrderBlockedError : ErrorCause()
