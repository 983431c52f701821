/*
 * Declares what a search screen's view model provides: a query setter, the current query text, the
 * selected address and route, and an observable list of results.
 */
package app.search2

import androidx.lifecycle.ViewModel
import app.history.StateLiveData
import app.search.models.SearchItem
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

abstract class SearchViewModelBase : ViewModel() {
    abstract fun setQuery(q: CharSequence)

    abstract val query: String
    abstract val selectedAddress: UserAddress?
    abstract val selectedRoute: SelectedRoute?
    abstract val results: StateLiveData<List<SearchItem>>
}
