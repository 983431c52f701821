/*
 * Holds a dish sub-choice's selection rules: a nullable minimum, single-selection flags, a maximum
 * count with its limit flag, and the selection type.
 */
package menu.selection

import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes

data class SelectionLimitations(
    val minimumSelection: Int?,
    val singleSelection: Boolean,
    val requiredSingleSelection: Boolean,
    val maxSelection: Int,
    val maxLimited: Boolean,
    val selectionType: DishSubChoicesSelectionTypes
)
