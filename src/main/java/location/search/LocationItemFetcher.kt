/*
 * Contract for a suspending lookup of auto-complete items from search text and a flag.
 */
package location.search

import autocomplete.AutoCompleteItem

interface LocationItemFetcher {
    suspend fun fetch(searchText: String, isFeatureFlagON: Boolean): List<AutoCompleteItem>
}
