/*
 * Waits 300 ms, then, only if the selected index is still 0, clears the processing flag and
 * selects the first recommended card.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun autoSelectCard(
    onCardSelected: (Int) -> Unit,
    selectedIndex: MutableIntState,
    isProcessing: MutableState<Boolean>,
    recommendedCardIndex: MutableState<List<Int>>
) {
    delay(300L)
    if (selectedIndex.intValue == 0) {
        isProcessing.value = false
        onCardSelected(recommendedCardIndex.value[0])
    }
}
