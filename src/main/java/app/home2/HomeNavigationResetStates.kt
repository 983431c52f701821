package app.home2

import androidx.compose.runtime.MutableState

/** Once the review is sent: the review sheet closes and the reorder dialog opens. */
class HomeNavigationResetStates(
    private val reviewState: MutableState<Boolean>,
    private val reorderState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        reviewState.value = false
        reorderState.value = true
    }
}
