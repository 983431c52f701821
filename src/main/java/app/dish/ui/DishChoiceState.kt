/*
 * Derives the selection limits for a dish choice from its pick limit, its forced flag and its
 * number of sub-choices.
 */
package app.dish.ui

import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes
import com.alvora.tbapp.features.dish.models.DishChoice
import menu.selection.SelectionLimitations

fun DishChoice.toChoiceState(): SelectionLimitations {
    val selectionType = when {
        this.maxPicksAllowed!! == 1 -> if (this.isForced) {
            DishSubChoicesSelectionTypes.SINGLE_SELECTION_REQUIRED
        } else {
            DishSubChoicesSelectionTypes.SINGLE_SELECTION
        }

        else -> DishSubChoicesSelectionTypes.MULTI_SELECTION
    }

    val requiresSelection = selectionType == DishSubChoicesSelectionTypes.SINGLE_SELECTION_REQUIRED

    if (requiresSelection) {
        this.maxPicksAllowed = 1
    }
    // Caps the limit at the number of sub-choices. With 5 subs and a limit of 3 this gives 3 and
    // maxLimited true; with 2 subs and a limit of 3 it gives 2 and false.
    val maxPicksAvailableCalculated = minOf(this.subs.size, this.maxPicksAllowed!!)
    val isChoiceDisabled =
        minOf(this.subs.size, this.maxPicksAllowed!!) < this.subs.size
    // The minimum is 1 only for a required single choice, and null otherwise.
    val min = requiresSelection.takeIf { it }?.let { 1 }
    // Also true for multi-select when only one pick fits, for example a limit of 4 with one
    // sub-choice.
    val isSingleSelectionRequiredOptional = requiresSelection || maxPicksAvailableCalculated == 1

    return SelectionLimitations(
        minimumSelection = min,
        singleSelection = isSingleSelectionRequiredOptional,
        requiredSingleSelection = requiresSelection,
        maxSelection = maxPicksAvailableCalculated,
        maxLimited = isChoiceDisabled,
        selectionType = selectionType
    )
}
