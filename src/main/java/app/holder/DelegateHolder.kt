/*
 * Process-wide mutable slot for an AppCompatDelegate, null until assigned.
 */
package app.holder

import androidx.appcompat.app.AppCompatDelegate

object DelegateHolder {
    var delegate: AppCompatDelegate? = null
}
