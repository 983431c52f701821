/*
 * Exception that carries only a numeric error code and no message.
 */
package app.orderexception

class ErrorCodeException(val code : Int) : Exception()
