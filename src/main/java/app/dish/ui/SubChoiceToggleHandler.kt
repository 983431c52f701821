/*
 * Reacts to a change in the checked state of one sub choice, updating the selectedSubs list and
 * the view model together. It then records the new count for the choice in stateMap.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import dish.viewmodel.BaseDishViewModel
import androidx.compose.runtime.snapshots.SnapshotStateMap

class SubChoiceToggleHandler(val selectedSubs: SnapshotStateList<DishSubChoice>,
                             val dishChoice: DishChoice,
                             val subChoice: DishSubChoice,
                             val selectionCallbacks: BaseDishViewModel,
                             val stateMap: SnapshotStateMap<Int?, Int>,
                             val limitReached: MutableState<Boolean>) :
	Function1<Boolean, Unit> {

	override fun invoke(pIsChecked: Boolean) {
		if (pIsChecked) {

			// With maxPicksAllowed 3 and 3 already picked, a check is ignored: nothing is added or
			// sent. A null limit throws.
			if (selectedSubs.size < dishChoice.maxPicksAllowed!!) {

				selectedSubs.add(subChoice)
				selectionCallbacks.addSubChoice(dishChoice.id,
					subChoice)


				if (selectedSubs.size == dishChoice.maxPicksAllowed!!) {
					this.limitReached.value = false
				}

			}

		} else {

			if (selectedSubs.size == dishChoice.maxPicksAllowed!!) {
				this.limitReached.value = true
			}
			selectedSubs.remove(subChoice)
			selectionCallbacks.removeSubChoice(dishChoice.id,
				subChoice)
		}

		// Runs on every call, ignored checks included, so the map always holds the list's current
		// size for this choice.
		this.stateMap.put(dishChoice.id, selectedSubs.size)

	}
}
