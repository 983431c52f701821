package input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A text field that submits what is typed: its field flags and what happens with the submitted text. */
class InputState(
    val fieldState: FieldState,
    val onSuccess: (String) -> Unit,
    val onFailure: (String) -> Unit,
) {
    /** Whether a submission runs and whether the field holds text. */
    class FieldState(
        val submitting: MutableState<Boolean> = mutableStateOf(false),
        val hasInput: MutableState<Boolean> = mutableStateOf(false),
    )

    companion object {
        /** Non-blank text goes to [onSuccess], blank text to [onFailure]; the submission is then over. */
        fun submit(fieldState: FieldState, text: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
            if (text.isNotBlank()) onSuccess(text) else onFailure(text)
            fieldState.submitting.value = false
        }
    }
}
