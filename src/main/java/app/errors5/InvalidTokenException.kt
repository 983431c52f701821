/*
 * Carries no message or cause; callers can tell it apart only by type.
 */
package app.errors5

class InvalidTokenException : Exception()
