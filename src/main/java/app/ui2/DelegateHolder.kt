/*
 * Holds one AlertDialog in a process-wide mutable slot, or null when there is none.
 */
package app.ui2

import androidx.appcompat.app.AlertDialog

class DelegateHolder {
    companion object {

        @JvmField
        var delegate: AlertDialog? = null
    }
}
