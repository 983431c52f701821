package app.social.facebook

/**
 * The no-argument constructor never reports; the message constructor may be sampled for an error
 * report.
 */
class FacebookOperationException : FacebookException {
    /**
     * Constructs a new FacebookOperationException.
     */
    constructor() : super()

    /**
     * Constructs a new FacebookOperationException.
     *
     * @param message the detail message of this exception
     */
    constructor(message: String?) : super(message)

    companion object {
        private const val serialVersionUID = 1L
    }
}
