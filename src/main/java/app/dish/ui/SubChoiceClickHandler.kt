/*
 * Handles a tap on a sub choice that allows one selection, keeping the view model and
 * selectedSubChoice in step. Each branch makes exactly one call among addSubChoice,
 * replaceSubChoice and removeSubChoice, then writes the matching value to the state.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import menu.selection.SelectionLimitations
import dish.viewmodel.BaseDishViewModel
import androidx.compose.foundation.lazy.LazyItemScope

class SubChoiceClickHandler(val composeState: LazyItemScope,
                            val selectedSubChoice: MutableState<DishSubChoice?>,
                            val subChoice: DishSubChoice,
                            val validation: SelectionLimitations,
                            val selectionCallbacks: BaseDishViewModel,
                            val dishChoice: DishChoice) :
	Function0<Unit> {

	override fun invoke() {
		// With nothing selected, any tap adds the sub choice.
		if (this.selectedSubChoice.value == null) {
			this.selectionCallbacks.addSubChoice(this.dishChoice.id,
				this.subChoice)
			selectedSubChoice.value = this.subChoice
		} else {
			val current = selectedSubChoice.value
			val currentSubChoice = current!!
			// Example: with A selected, tapping B replaces A with B, and tapping A again removes
			// it. When requiredSingleSelection holds, tapping A replaces it with itself and it
			// stays selected.
			val subChoiceId = this.subChoice.id

			// Tapping the selected sub choice again clears it, unless a selection is required
			if (currentSubChoice.id != subChoiceId || this.validation.requiredSingleSelection) {

				this.selectionCallbacks.replaceSubChoice(this.dishChoice.id,
					currentSubChoice,
					this.subChoice)

				this.selectedSubChoice.value = this.subChoice
			} else {

				this.selectionCallbacks.removeSubChoice(this.dishChoice.id,
					this.subChoice)

				this.selectedSubChoice.value = null
			}

		}
	}
}
