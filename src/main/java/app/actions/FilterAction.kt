/*
 * Contract for applying a filter option, with tracking and silent flags.
 */
package app.actions

import app.galneto.GalneToOption

interface FilterAction {
    fun applyFilter(filter: GalneToOption, track: Boolean, silent: Boolean)
}
