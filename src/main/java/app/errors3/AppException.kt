/*
 * Extends Throwable directly, not Exception, and carries only a nullable message.
 */
package app.errors3

public class AppException(message: String?) : Throwable(message)
