/*
 * Declares EncodeException, an Exception subclass that carries only a message string.
 */
package errors

class EncodeException(msg: String) : Exception(msg)
