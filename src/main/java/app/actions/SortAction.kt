/*
 * Contract for applying a sort preference, with a flag choosing how it applies.
 */
package app.actions

import app.galneto.SortPreferenceV2

interface SortAction {
    fun applySort(sortPreference: SortPreferenceV2, updateStateFlow: Boolean)
}
