/*
 * Declares FormatException, an Exception subclass that carries only a message string.
 */
package errors

class FormatException(msg: String) : Exception(msg)
