package app.groceries.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Stores the new field value and resets the search text.
class SearchFieldClearHandler(
    val queryState: MutableState<TextFieldValue>,
    val searchTextState: MutableState<String>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        queryState.value = it
        // Cleared whatever the incoming value is, so every change routed through here resets the
        // search text.
        searchTextState.value = ""
    }
}
