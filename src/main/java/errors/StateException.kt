/*
 * Declares StateException, an Exception subclass that carries only a message string.
 */
package errors

class StateException(msg: String) : Exception(msg)
