/*
 * Renders a search screen that reads state from a view model and sends user actions back to it.
 * SearchDineInExperienceScreen collects `uiState` and one-shot `events`: each action becomes a
 * SearchIntent passed to `viewModel.onIntent`, and each SearchEffect becomes either
 * `onNavigateBack` or an activity start with intent extras. The stateless content composable draws
 * a top bar holding an auto-focused text field, above a lazy list of mixed SearchItem rows. Each
 * row picks its composable by runtime type and decides whether to draw a divider by looking at its
 * neighbours or at the number of headers in the list.
 */
@file:JvmName("SearchDineInExperienceScreenUiKt")

package app.search.ui

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.restaurantlist.ui.TextHeader as TextHeaderItem
import app.search.dineinexperience.SearchViewModelBase
import app.search.dineinexperience.contract.SearchIntent
import app.search.dineinexperience.contract.SearchEffect
import app.search.dineinexperience.contract.SearchUiState as SearchDineInExperienceUiState
import app.search.models.CuisineItem as CuisineSearch
import app.search.models.RecentSearch
import app.search.models.RestaurantItem as RestaurantSearch
import app.search.models.SearchItem
import app.search.ui.items.CuisineSearchResult
import app.search.ui.items.RecentSearchResult
import app.search.ui.items.RecentSearchesHeader
import app.search.ui.items.RestaurantSearchResult
import app.groceries.ui.ColorTokens
import app.ui.theme.AppTextStyles as AppTypography
import com.alvora.tbapp.features.restaurants.menu.dinein.DineInRestaurantActivity
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import androidx.compose.ui.graphics.Color

/**
 * Top bar with a back icon on the left and the search field filling the rest of the row, on a
 * transparent surface that still casts a 12dp shadow.
 */
@Composable
fun SearchTopBar(
    searchQuery: String,
    hint: String,
    onValueChange: (String) -> Unit,
    onClearClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    Surface(color = Color.Transparent, shadowElevation = 12.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // `weight(1f)` comes from the Row scope and gives the field all the width left after
            // the icon button.
            SearchDineInExperienceTextField(
                modifier = Modifier.weight(1f),
                searchQuery = searchQuery,
                hint = hint,
                onValueChange = onValueChange,
                onClearClicked = onClearClicked
            )
        }
    }
}

/**
 * Connects the view model to the stateless content: state flows down through `uiState`, intents
 * flow up through `onIntent`, and navigation effects are handled here rather than in the content.
 */
@Composable
fun SearchDineInExperienceScreen(
    viewModel: SearchViewModelBase,
    onNavigateBack: () -> Unit
) {
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so a single collector is started when the screen enters composition and is
    // not restarted on recomposition. It keeps the `context` and `onNavigateBack` captured at that
    // first composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                SearchEffect.NavigateBack -> onNavigateBack()
                // A cuisine click is handled exactly like back navigation; no extras are passed.
                SearchEffect.CuisineClick -> onNavigateBack()
                is SearchEffect.NavigateDineIn -> {
                    // The dine-in activity receives only the restaurant id, under the key
                    // "restaurant_id".
                    context.startActivity(
                        Intent(context, DineInRestaurantActivity::class.java).apply {
                            putExtra("restaurant_id", event.restaurantId)
                        }
                    )
                }
                is SearchEffect.NavigateDelivery -> {
                    context.startActivity(
                        Intent(context, OrderActivity::class.java).apply {
                            // The route is sent as its `value`, not as the route object itself.
                            putExtra("selected_route", event.route.value)
                            putExtra("address", event.address)
                            putExtra("restaurant_id", event.restaurantId)
                            // `dish_id` is added only when it is non-null, so the receiver sees no
                            // such key at all rather than a null value.
                            event.dishId?.let { putExtra("dish_id", it) }
                        }
                    )
                }
            }
        }
    }

    // `remember(viewModel)` keeps the same lambda instances across recompositions and rebuilds
    // them only when the view model instance changes, so the content gets stable callbacks.
    SearchDineInExperienceScreenContent(
        uiState = uiState,
        onSearchQueryChanged = remember(viewModel) { { query: String -> viewModel.onIntent(SearchIntent.QueryChanged(query)) } },
        onClearSearch = remember(viewModel) { { viewModel.onIntent(SearchIntent.ClearQuery) } },
        onSearchResultClicked = remember(viewModel) { { result: SearchItem -> viewModel.onIntent(SearchIntent.ResultClicked(result)) } },
        onClearRecentSearches = remember(viewModel) { { viewModel.onIntent(SearchIntent.ClearRecentSearches) } },
        onBackClicked = remember(viewModel) { { viewModel.onIntent(SearchIntent.BackClicked) } }
    )
}

@Composable
fun SearchDineInExperienceScreenContent(
    uiState: SearchDineInExperienceUiState,
    onSearchQueryChanged: (String) -> Unit,
    onClearSearch: () -> Unit,
    onSearchResultClicked: (SearchItem) -> Unit,
    onClearRecentSearches: () -> Unit,
    onBackClicked: () -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val scroll = rememberLazyListState()
    // A `hintRes` of 0 means no hint, so no resource lookup happens. For example, 0 becomes "",
    // and any other id is resolved with `stringResource`.
    val hint  = uiState.hintRes.takeIf { it != 0 }?.let { stringResource(it) }.orEmpty()

    // Hide the keyboard once the list starts scrolling.
    LaunchedEffect(scroll.isScrollInProgress) { if (scroll.isScrollInProgress) keyboard?.hide() }

    Scaffold(
        topBar = {
            SearchTopBar(
                searchQuery = uiState.queryText,
                hint = hint,
                onValueChange = onSearchQueryChanged,
                onClearClicked = onClearSearch,
                onBackClicked = onBackClicked,
            )
        },
        containerColor = Color.Transparent,
    )  { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            state = scroll,
        ) {
            // Each row receives its index and the whole list so it can decide on dividers from its
            // neighbours. Query highlighting is turned on only when the query text is not empty.
            itemsIndexed(uiState.results) { index, item ->
                SearchResultItem(
                    index = index,
                    item = item,
                    searchList = uiState.results,
                    searchQuery = uiState.queryText,
                    highlightQuery = uiState.queryText.isNotEmpty(),
                    onSearchResultClicked = onSearchResultClicked,
                    onClearRecentSearches = onClearRecentSearches,
                )
            }
        }
    }
}

/**
 * Single-line search field, 36dp high, with an inline hint and a clear button. Both depend only on
 * whether `searchQuery` is empty.
 */
@Composable
fun SearchDineInExperienceTextField(
    modifier: Modifier,
    searchQuery: String,
    hint: String,
    onValueChange: (String) -> Unit,
    onClearClicked: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // This runs after the first composition, so the `focusRequester` modifier below is already
    // attached when focus is requested. Focus is requested once per entry into composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    BasicTextField(
        value = searchQuery,
        onValueChange = onValueChange,
        modifier = modifier.height(36.dp).focusRequester(focusRequester),
        enabled = true,
        textStyle = AppTypography.regular(
            color = ColorTokens.searchText,
            fontSize = 14.sp
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Box stacks the hint and the editable text in the same spot. The hint is
                // drawn only while the query is empty, so it never overlaps typed text.
                Box(modifier = Modifier.weight(1f)) {
                    if (searchQuery.isEmpty()) {
                        Text(text = hint)
                    }
                    innerTextField()
                }
                // The clear button is shown only when there is text to clear; it calls
                // `onClearClicked` and does not edit the value itself.
                if (searchQuery.isNotEmpty()) {
                    IconButton(onClick = onClearClicked) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        },
    )
}

/**
 * Chooses the row composable from the item's runtime type; every clickable row reports the item
 * itself to `onSearchResultClicked`.
 */
@Composable
private fun SearchResultItem(
    index: Int,
    item: SearchItem,
    searchList: List<SearchItem>,
    searchQuery: String,
    highlightQuery: Boolean,
    onSearchResultClicked: (SearchItem) -> Unit,
    onClearRecentSearches: () -> Unit
) {
    when (item) {
        is RecentSearch -> {
            RecentSearchResult(
                recentSearch = item,
                onClick = { onSearchResultClicked(item) }
            )
            // Adds a divider after a recent search unless it is the last item or the next item is
            // a header. For example, in [Header, A, B, Header], A gets a divider and B does not.
            if (index < searchList.size - 1 && searchList[index + 1] !is TextHeaderItem) {
                HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
            }
        }
        is CuisineSearch -> {
            CuisineSearchResult(
                cuisineSearch = item,
                searchQuery = searchQuery,
                onClick = { onSearchResultClicked(item) },
            )
            // The cuisine divider depends only on how many headers the whole list has. With two or
            // more headers, every cuisine row gets a divider, including the last one; with zero or
            // one header, none does.
            if (searchList.count { it is TextHeaderItem } > 1) {
                HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
            }
        }
        is RestaurantSearch -> {
            RestaurantSearchResult(
                restaurant = item,
                searchQuery = searchQuery,
                highlightQuery = highlightQuery,
                onClick = { onSearchResultClicked(item) }
            )
            // Restaurants follow the same header-count rule as cuisines. For example, a list with
            // one header and three restaurants shows no dividers between them.
            if (searchList.count { it is TextHeaderItem } > 1) {
                HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
            }
        }
        is TextHeaderItem -> {
            // The flag is computed over the whole list, so every header receives the same
            // `showClearButton` value whenever any recent search is present.
            val hasRecentSearches = searchList.any { it is RecentSearch }
            RecentSearchesHeader(
                textHeader = item,
                showClearButton = hasRecentSearches,
                onClearRecentSearches = onClearRecentSearches
            )
        }
    }
}
