package app.search.dineinexperience.contract

import androidx.annotation.StringRes
import app.search.models.SearchItem

/**
 * State of the dine-in experience search screen. counts holds, per result class name, how many
 * rows of that kind are shown (its header included).
 */
data class SearchUiState(
    val isDineIn: Boolean = false,
    @StringRes val hintRes: Int = 0,
    val queryText: String = "",
    val results: List<SearchItem> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val counts: Map<String, Int> = emptyMap(),
)
