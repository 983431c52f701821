package app.accountupdate

/** What the update-user-details screen asks of its host: web pages, leaving, and the code step. */
interface RegisterActions {
    /** Opens the privacy policy page at [url]. */
    fun onValueChanged(url: String)

    /** Leaves the screen. */
    fun onDismiss()

    /** Opens the terms page at [url]. */
    fun onFieldChanged(url: String)

    /** Goes on to the verification code for the details in [userDetailsJson]. */
    fun onSubmit(token: String, phone: String?, userEmail: String, userDetailsJson: String)
}
