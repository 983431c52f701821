package app.dish.ui

import app.events4.DismissListener

/**
 * Implementers must provide both DismissListener's members and dismiss2.
 */
interface DismissCallback : DismissListener {
    fun dismiss2()
}
