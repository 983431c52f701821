/*
 * Contract with the same applyFilter shape, implemented by FilterStateHandler.
 */
package app.actions

import app.galneto.GalneToOption

interface FilterSetAction {
    fun applyFilter(filter: GalneToOption, track: Boolean, silent: Boolean)
}
