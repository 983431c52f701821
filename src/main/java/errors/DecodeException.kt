/*
 * Declares DecodeException, an Exception subclass that carries only a message string.
 */
package errors

class DecodeException(msg: String) : Exception(msg)
