package ui.state

import androidx.print.PrintHelper

/**
 * Gives access to the current [PrintHelper].
 */
interface StateHolder {
    /**
     * A val, so callers can read the state but cannot replace it.
     */
    val state: PrintHelper
}
