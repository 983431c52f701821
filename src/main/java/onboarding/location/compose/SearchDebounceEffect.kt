/*
 * Turns edits to the text field into address searches. It watches the text through a snapshot
 * flow, waits for 250 ms of quiet and drops repeats of the same text. collectLatest cancels a
 * pending search as soon as newer text arrives.
 */
package onboarding.location.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import app.location.addresses2.AddressesViewModelBase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(FlowPreview::class)
internal suspend fun SearchDebounceEffect(
    textFieldValue: MutableState<TextFieldValue>,
    viewModel: AddressesViewModelBase,
    loadingState: MutableState<Boolean>,
    selectedTitle: MutableState<String?>,
) {
    // Typing "ab" and then "abc" within 250 ms sends only "abc".
    snapshotFlow { textFieldValue.value.text }
        .debounce(250)
        .distinctUntilChanged()
        .collectLatest { text ->
            if (!loadingState.value) return@collectLatest
            // The selection key is cleared before each search, so no row stays highlighted once
            // the text is searched again.
            selectedTitle.value = null
            viewModel.setAddressSearch(text, requirePlaceDetails = false)
        }
}
