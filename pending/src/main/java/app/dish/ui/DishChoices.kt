/*
 * Renders one dish choice as a list of sub-choices, shown as multi-select chips or single-select
 * options depending on the pick limit. Selections start from each sub-choice's selected flag and
 * are kept in saveable state. Every tap updates that state first and then reports the change to
 * the dish view model.
 */
package app.dish.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ChoiceDividerColor
import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes
import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes.MULTI_SELECTION
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import dish.viewmodel.BaseDishViewModel
import java.text.DecimalFormat

@Composable
fun LazyListScope.renderChoice(
    choice: DishChoice,
    addOnPriceFormat: DecimalFormat,
    dishViewModel: BaseDishViewModel,
    selectionsCountMap: SnapshotStateMap<Int, Int>
) {
    // maxPicksAllowed must be non-null. Exactly 1 gives a single mode, which is required when the
    // choice is forced, and any other value, including 0, gives multi-select, matching
    // toChoiceState.
    val selectionType = when {
        choice.maxPicksAllowed!! == 1 -> if (choice.isForced) {
            DishSubChoicesSelectionTypes.SINGLE_SELECTION_REQUIRED
        } else {
            DishSubChoicesSelectionTypes.SINGLE_SELECTION
        }
        else -> DishSubChoicesSelectionTypes.MULTI_SELECTION
    }

    val choiceSelectionState = choice.toChoiceState()

    // The saver turns the snapshot list into a plain list to save it and back into a snapshot list
    // on restore, so later additions and removals still trigger recomposition.
    val chipsWithQuantity = rememberSaveable(
        saver = listSaver<SnapshotStateList<DishSubChoice>, DishSubChoice>(
            save = { it.toList() },
            restore = { it.toMutableStateList() }
        )
    ) {
        // Seeded only for multi-select, with each sub-choice flagged selected.
        mutableStateListOf<DishSubChoice>().apply {
            if (selectionType == MULTI_SELECTION) {
                choice.subs.forEach {
                    if (it.selected == true) {
                        this.add(it)
                    }
                }
            }
        }
    }

    // Starts at the first flagged sub-choice in single modes, and at null otherwise.
    val chipState: MutableState<DishSubChoice?> = rememberSaveable {
        mutableStateOf(
            if (selectionType != MULTI_SELECTION) choice.subs.firstOrNull { it.selected == true } else null
        )
    }

    // Checked once, from whether the choice's id is already in the count map; after that only the
    // multi-select callback updates it.
    val chipSelectedState = rememberSaveable {
        mutableStateOf(
            selectionsCountMap.containsKey(choice.choiceId)
        )
    }

    choice.subs.forEachIndexed { index, item ->
        when (selectionType) {
            MULTI_SELECTION -> {
                DishSubChoiceChip(
                    item,
                    chipSelectedState.value,
                    addOnPriceFormat,
                    chipsWithQuantity
                ) { isSelected: Boolean ->
                    if (isSelected) chipsWithQuantity.add(item) else chipsWithQuantity.remove(item)
                    dishViewModel.onSubChoiceSelectionChanged(choice, item, isSelected)
                    // Re-read after the view model call so it reflects any change that call made
                    // to the count map.
                    chipSelectedState.value = selectionsCountMap.containsKey(choice.choiceId)
                }
            }
            else -> {
                DishSubChoiceOption(item, chipState.value, addOnPriceFormat) {
                    // Tapping the chosen option clears it unless a selection is required. A
                    // required choice keeps the item and reports true, while an optional one
                    // becomes null and reports false.
                    chipState.value =
                        if (chipState.value == item && !choiceSelectionState.requiredSingleSelection) null else item
                    dishViewModel.onSubChoiceSelectionChanged(choice, item, chipState.value == item)
                }
            }
        }
        // Three sub-choices get two dividers, with none after the last.
        if (index < choice.subs.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ChoiceDividerColor
            )
        }
    }
}
