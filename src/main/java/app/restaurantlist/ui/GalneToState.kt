/*
 * Immutable state that pairs filter options with an optional sort preference.
 */
package app.restaurantlist.ui

import app.galneto.PreferenceOption
import app.galneto.SortPreferenceV2

data class GalneToState(
    val filterList: List<PreferenceOption> = emptyList(),
    val sortPreference: SortPreferenceV2? = null
)
