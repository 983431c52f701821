package app.checkout

/**
 * The send-order status of checkout, which sets the send button's title and whether it is enabled.
 */
sealed class SubmitStatus {

    sealed class Ready : SubmitStatus() {
        data class Regular(val isFutureOrder: Boolean) : Ready()

        /** The order needs a phone number before it can be sent. */
        object MissingPhone : Ready()

        object Future : Ready()

        data class Pooled(val isFutureOrder: Boolean) : Ready()
    }

    data class Pending(val isFutureOrder: Boolean) : SubmitStatus()
}
