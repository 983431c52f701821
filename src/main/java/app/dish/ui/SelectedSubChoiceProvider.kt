package app.dish.ui

import androidx.compose.runtime.mutableStateOf
import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import menu.selection.SelectionLimitations

/**
 * Yields the sub choice that starts out selected, wrapped by mutableStateOf. The result may hold null.
 */
class SelectedSubChoiceProvider(val choice: DishChoice,
                                val selectionType: DishSubChoicesSelectionTypes,
                                val validation: SelectionLimitations) :
	Function0<Any?> {

	override fun invoke(): Any? {

		var selected: DishSubChoice? = null

		// The last selected sub choice wins, unless multi selection is allowed
		for (item in choice.subs) {
			// Under MULTI_SELECTION nothing is picked, so the result holds null.
			if (item.selected == true && selectionType != DishSubChoicesSelectionTypes.MULTI_SELECTION) {
				selected = item
			}
		}

		if (selected == null && this.selectionType == DishSubChoicesSelectionTypes.SINGLE_SELECTION_REQUIRED && this.validation.requiredSingleSelection) {
			// Falls back to the first sub choice. With an empty subs list it stays null.
			selected = choice.subs.firstOrNull()
		}

		return mutableStateOf(selected)
	}
}
