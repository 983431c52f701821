/*
 * Index-to-value function that reads items[index], so an out-of-range index throws, and then
 * returns null for every index.
 */
package onboarding.location.compose

import autocomplete.AutoCompleteItem

internal class ListItemGetter(private val items: List<AutoCompleteItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
