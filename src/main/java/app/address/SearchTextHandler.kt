/*
 * Turns each text field edit into an address search. It stores the new value in queryState first,
 * then searches its text with true as the second argument.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.location.addresses2.AddressesViewModelBase

internal class SearchTextHandler(
    private val searchController: AddressesViewModelBase,
    private val queryState: MutableState<TextFieldValue>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null or non-TextFieldValue argument fails this cast before any state is changed.
        val updatedText = value as TextFieldValue
        this.queryState.value = updatedText
        val newAr = updatedText.text
        this.searchController.setAddressSearch(newAr, true)
    }
}
