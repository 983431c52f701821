/*
 * Error cause whose name is passed straight to ErrorCause.
 */
package payments.split

import app.flowstate.ErrorCause

class PaymentSource(name: String, ordinal: Int) : ErrorCause(name)
