package app.events4

/**
 * As a fun interface, a lambda can implement the single dismiss callback.
 */
fun interface DismissListener {
    fun dismiss()
}
