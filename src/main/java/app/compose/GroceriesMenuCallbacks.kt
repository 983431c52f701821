package app.compose

import searchresults.SearchItem

/** What the search screen (SearchFragmentUi) hands back to the screen that hosts it. */
interface GroceriesMenuCallbacks {
    fun onCancelClicked()

    fun onResetSearchClicked()

    fun onItemClicked(item: SearchItem)
}
