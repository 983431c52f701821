/*
 * Declares errors.ParseException, distinct from java.text.ParseException, carrying only a message.
 */
package errors

class ParseException(msg: String) : Exception(msg)
