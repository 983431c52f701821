package app.address

import androidx.compose.runtime.MutableState
import app.location.addresses2.AddressesViewModelBase

internal class SearchTextHandler(
    private val searchController: AddressesViewModelBase,
    private val queryState: MutableState<n3.i0_2>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val updatedText = value as n3.i0_2
        // The new value is stored first, then its text is searched with the second argument true.
        this.queryState.value = updatedText
        val newAr = updatedText.a.b
        this.searchController.search(newAr, true)
    }
}
