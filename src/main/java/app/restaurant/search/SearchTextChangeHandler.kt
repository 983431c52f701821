package app.restaurant.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.alsavia.viewmodel.AlsaViaViewModelBase

/** The menu search bar's text change (RestaurantSearchBar): the field shows the new text and the view model filters by it. */
class SearchTextChangeHandler(
    val searchViewModel: AlsaViaViewModelBase,
    val searchTextState: MutableState<TextFieldValue>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        searchTextState.value = TextFieldValue(text)
        searchViewModel.onSearchQueryChanged(text)
    }
}
