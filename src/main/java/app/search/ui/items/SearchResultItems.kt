/*
 * Compose rows for the search results: a recent search, a cuisine, a restaurant and a section
 * header. Every result row is clickable across its full width and padded by 16dp. Cuisine and
 * restaurant names go through highlighted, which bolds the first case-insensitive match of the
 * typed query. The header can add a button that clears the recent searches.
 */
package app.search.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.restaurantlist.ui.TextHeader
import app.search.models.CuisineItem
import app.search.models.RecentSearch
import app.search.models.RestaurantItem
import app.ui.extensions.appTextStyle
import coil.compose.AsyncImage
import com.alvora.tbapp.R

private val Ink = Color(0xFF242E30)
private val Grey = Color(0xFF6E7578)

/** The name with the typed query in bold where it occurs. */
private fun highlighted(text: String, query: String, highlight: Boolean) = buildAnnotatedString {
    // Only the first match is bolded. The index becomes -1 when highlighting is off or the query
    // is empty, and then the text is added plain. For example, "Pizza Place" with the query "pla"
    // gives at = 6.
    val at = if (highlight && query.isNotEmpty()) text.indexOf(query, ignoreCase = true) else -1
    if (at < 0) append(text) else {
        append(text.substring(0, at))
        // The bold part is cut from the text rather than the query, so it keeps the text's own
        // casing. In the example, "Pizza " stays plain, "Pla" is bold and "ce" follows plain.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(at, at + query.length)) }
        append(text.substring(at + query.length))
    }
}

/** A search the user opened before. */
@Composable
fun RecentSearchResult(recentSearch: RecentSearch, onClick: () -> Unit) {
    Text(recentSearch.name.orEmpty(), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), style = appTextStyle(0, 14, Ink))
}

/** A cuisine whose name matches the query. */
@Composable
fun CuisineSearchResult(cuisineSearch: CuisineItem, searchQuery: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = cuisineSearch.imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
        // Cuisine names are always highlighted, while restaurant rows leave it to the caller.
        Text(highlighted(cuisineSearch.title, searchQuery, true), Modifier.padding(start = 12.dp), style = appTextStyle(0, 14, Ink))
    }
}

/** A restaurant whose name matches the query, with its subtitle. */
@Composable
fun RestaurantSearchResult(restaurant: RestaurantItem, searchQuery: String, highlightQuery: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = restaurant.imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            // highlightQuery comes from the caller, so the same row can show the name without
            // bolding.
            Text(highlighted(restaurant.title, searchQuery, highlightQuery), style = appTextStyle(0, 14, Ink))
            // The subtitle is never highlighted and uses the smaller grey style.
            Text(restaurant.subtitle, style = appTextStyle(0, 12, Grey))
        }
    }
}

/** A section header; the recent searches one offers to clear them. */
@Composable
internal fun RecentSearchesHeader(textHeader: TextHeader, showClearButton: Boolean, onClearRecentSearches: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // titleString wins when set. Otherwise the string resource is used, but only when titleRes
        // is non-zero, and with neither the title is empty.
        val title = textHeader.titleString ?: if (textHeader.titleRes != 0) stringResource(textHeader.titleRes) else ""
        Text(title, Modifier.weight(1f), style = appTextStyle(2, 16, Ink))
        // The clear button appears only when the caller asks for it. It reuses the filters
        // screen's "clear" label.
        if (showClearButton) TextButton(onClick = onClearRecentSearches) { Text(stringResource(R.string.page_filters_clear)) }
    }
}
