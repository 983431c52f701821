package app.dish.ui

/**
 * Closes the dish page; the page's close actions call [dismiss] on their host.
 */
interface DismissCallback {
    fun dismiss()
}
