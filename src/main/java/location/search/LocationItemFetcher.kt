package location.search

import java.io.Serializable

interface LocationItemFetcher {
    /**
     * Fetches auto-complete rows for the typed text; the flag changes the row layout.
     */
    suspend fun fetch(searchText: String, isFeatureFlagON: Boolean): Serializable
}
