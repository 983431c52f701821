/*
 * Sealed set of validation failures, each carrying an optional message that overrides the
 * parent's.
 */
package app.errors2

import app.flowstate.ErrorCause

/**
 * Every subtype gives ErrorCause null text; the message is held here instead.
 */
public sealed class ValidationError(override val message: String?) :
    ErrorCause() {
    public class EmptyError(message: String?) :
        ValidationError(message) {
        public companion object {
            /**
             * Shared EmptyError with no message, exposed to Java as a static field without a
             * getter.
             */
            @JvmField
            public val EMPTY: EmptyError = EmptyError(null)
        }
    }

    /**
     * Each data subtype redeclares message in its own constructor, overriding ValidationError's
     * property.
     */
    public data class RestaurantClosed(override val message: String?) : ValidationError(message)

    public data class MinimumNotReached(override val message: String?) : ValidationError(message)

    public data class Unexpected(override val message: String?) : ValidationError(message)

    public data class Other(override val message: String?) : ValidationError(message)
}
