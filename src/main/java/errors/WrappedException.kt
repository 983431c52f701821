/*
 * Declares WrappedException, which keeps a message together with the underlying cause throwable.
 */
package errors

class WrappedException(msg: String, cause: Throwable) : Exception(msg, cause)
