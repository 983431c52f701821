/*
 * Base for the error causes here, carrying an optional, overridable message.
 */
package app.flowstate

open class ErrorCause(open val message: String? = null)
