package app.dish.ui

import androidx.compose.runtime.MutableState

/** Sets the flag state to true and stores the given text. */
class SearchTextChangeHandler(
    val isOpenState: MutableState<Boolean>,
    val textState: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * This has the same effect as MultiActionCallback case 0, but typed to String.
     */
    override fun invoke(it: String) {
        isOpenState.value = true
        textState.value = it
    }
}
