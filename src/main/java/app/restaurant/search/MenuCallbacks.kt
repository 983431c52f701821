package app.restaurant.search

import app.alsavia.viewmodel.AlsaViaEffect

/**
 * What the menu search screen hands back to its host: each effect of the search view model that
 * leaves the screen arrives here.
 */
interface MenuCallbacks {
    fun onClose()

    fun onItemSelected(navigation: AlsaViaEffect.NavigateToDishEffect)

    fun onSearch()

    fun onClearSearch()

    fun onRefresh()
}
