/*
 * Renders a search screen in Compose: a focused text field at the top, then a spinner, an
 * empty-state panel or a lazy list of results and section headers below it. SearchFragmentUi owns
 * the screen's state. It forwards each text edit to the view model and collects the view model's
 * LiveData of UiState while the lifecycle is at least STARTED. That state decides which of the
 * three bodies is drawn. SearchResultItem builds each row's bolded title and status-dependent
 * subtitle, SectionHeader draws the headers, and user actions leave through the callbacks object.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import kotlinx.coroutines.flow.FlowCollector
import app.restaurantlist.ui.TextHeader
import modifiers.automationTag
import restaurantstatus.RestaurantStatus
import restaurantstatus.restaurantStatus
import searchresults.DescribedSearchItem
import searchresults.RestaurantSearchItem
import searchresults.SearchItem
import searchresults.SearchListItem
import searchresults.SimpleSearchItem
import searchresults.SubtitledSearchItem
import app.search2.SearchViewModelBase
import theme.AppColors
import app.flowstate.UiState

/**
 * Shows a centred icon, title, description and a bordered reset button when a search finished with
 * no results; the BoxScope receiver is what allows align() here, so it must be called inside a
 * Box.
 */
@Composable
fun BoxScope.EmptyState(paddingValues: PaddingValues, onResetSearchClicked: () -> Unit){

    // The top offset adds 24dp to the Scaffold's top padding so the panel starts below the top bar
    // rather than under it.
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = paddingValues.calculateTopPadding() + 24.dp)
            .padding(horizontal = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Image(
            painter = painterResource(id = R.drawable.ic_search_no_results),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.page_search_empty_state_title),
            style = TextStyle(
                color = AppColors.head,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.page_search_empty_state_description),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.body,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .border(1.dp, AppColors.border, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Only the padded Text is clickable, not the whole 40dp bordered Box, and indication =
            // null means a tap shows no ripple.
            Text(
                text = stringResource(id = R.string.page_search_empty_state_cta),
                modifier = Modifier.padding(8.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onResetSearchClicked
                ),
                style = TextStyle(
                    color = AppColors.action,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
                )
            )
        }
    }
}

/**
 * Stateless search field: it shows the given TextFieldValue, reports every edit through
 * onValueChange and never changes its own text, so the caller must write the new value back or
 * typing has no effect.
 */
@Composable
fun SearchFragmentTopBar(searchInputText: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onCancelClicked: () -> Unit) {
    val focusState = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once each time the bar enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusState.requestFocus()
    }

    Surface(color = Color.White, shadowElevation = 3.dp) {
        TextField(
            modifier = Modifier.fillMaxWidth().focusRequester(focusState),
            value = searchInputText,
            onValueChange = onValueChange,
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = onCancelClicked) {
                    Text(text = "")
                }
            }
        )
    }
}


/**
 * Screen root: keeps the field value, loading flag, empty-state flag and result list in remembered
 * state, fills them from the view model's results, and chooses which body to draw from them.
 */
@Composable
fun SearchFragmentUi(
    searchViewModel: SearchViewModelBase,
    callbacks: GroceriesMenuCallbacks
) {
    // State
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    // The field starts with the view model's current query and a collapsed cursor at its end, e.g.
    // query "sushi" gives TextRange(5), so typing appends rather than inserting at position 0.
    val query = remember { mutableStateOf(TextFieldValue(
        text = searchViewModel.query,
        selection = TextRange(searchViewModel.query.length)
    )) }
    // These three flags are written only by the results collector below and read by the body's
    // when; none of them is reset when the query changes.
    val isLoading = remember { mutableStateOf(false) }
    val isEmptyState = remember { mutableStateOf(false) }
    val results = remember { mutableStateOf(emptyList<SearchListItem>()) }

    // Hide the keyboard whenever the list starts or stops scrolling
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect also runs once on first composition with isScrollInProgress false, so hide()
        // is called then as well.
        keyboardController?.hide()
    }

    LaunchedEffect(Unit) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
        // returns; a fresh LiveData collection receives the latest value again, so state is
        // refreshed after each restart.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
            searchViewModel.results.asFlow().collect(
                object: FlowCollector<UiState<List<SearchListItem>>>{
                    override suspend fun emit(value: UiState<List<SearchListItem>>) {
                        // Pending only raises the spinner and keeps the old results; any other
                        // UiState variant is ignored, leaving the current display unchanged.
                        when(value){
                            is UiState.Pending -> {
                                isEmptyState.value = false
                                isLoading.value = true
                            }
                            is UiState.Success ->{
                                isLoading.value = false
                                results.value = value.data
                                // The empty panel needs both an empty list and non-empty text:
                                // results [] with query "xyz" shows it, while results [] with
                                // query "" shows an empty list instead.
                                isEmptyState.value =
                                    results.value.isEmpty() && query.value.text.isNotEmpty()
                            }
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    // The top bar's edit handler stores the full TextFieldValue locally, keeping cursor and
    // selection, and passes only the text to setQuery.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        topBar = {
            SearchFragmentTopBar(
                searchInputText = query.value,
                onValueChange = {
                    query.value = it
                    searchViewModel.setQuery(it.text)
                },
                onCancelClicked = { callbacks.onCancelClicked() }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading is checked first, so the spinner wins even if isEmptyState was left true; in
            // practice Pending already clears it.
            when {
                isLoading.value -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                isEmptyState.value -> EmptyState(paddingValues = paddingValues) { callbacks.onResetSearchClicked() }
                else -> {
                    // Lazy display of items
                    LazyColumn(modifier = Modifier.padding(paddingValues), state = listState) {
                        itemsIndexed(results.value) { index, item ->
                            when (item) {
                                is SearchItem -> {
                                    SearchResultItem(
                                        item = item,
                                        query = query.value.text,
                                        context = context,
                                        onItemClicked = { callbacks.onItemClicked(it) }
                                    )
                                    // No divider after the last item or right before a section header
                                    if (index < results.value.size - 1 && results.value[index + 1] !is TextHeader) {
                                        // For [Header, A, B, Header, C] a divider follows only A:
                                        // B is followed by a header and C is last.
                                        Divider(color = colorResource(R.color.light_gray), thickness = 1.dp)
                                    }
                                }
                                is TextHeader -> SectionHeader(header = item)
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

}


/**
 * Draws one result row: an avatar, a one-line title with the query bolded, and a one-line subtitle
 * whose content depends on the item's concrete type.
 */
@Composable
fun SearchResultItem(
    item: SearchItem,
    query: String?,
    context: Context,
    onItemClicked: (SearchItem) -> Unit
) {
    val name = item.name
    // Holds the bold span for the current match; it is overwritten during composition whenever a
    // match is found and is not cleared when no match is found.
    val highlightSpans = remember { mutableStateOf(emptyList<AnnotatedString.Range<SpanStyle>>()) }
    // Highlights the first case-insensitive occurrence of the query in the name
    val title = if (query != null) {
        // Only the first match is used, ignoring case: name "Pizza Place" with query "pla" gives
        // start 6 and end 9, so "Pla" is bolded. An empty query matches at 0 and gives a
        // zero-length span.
        val start = name.indexOf(query, ignoreCase = true)
        val end = query.length + start
        // end is computed before this check, but it is used only when start is not -1, so a
        // missing match never produces a span.
        if (start != -1) {
            highlightSpans.value = listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end))
            AnnotatedString(name, highlightSpans.value)
        } else {
            AnnotatedString(name)
        }
    } else {
        AnnotatedString(name)
    }
    // SimpleSearchItem gets an empty subtitle; the other branches append a subtitle, description
    // or status text.
    val subtitle = buildAnnotatedString {
        when (item) {
            is SimpleSearchItem -> {}
            is SubtitledSearchItem -> append(item.subtitle)
            is RestaurantSearchItem -> {
                // FutureOrder is tested before Unavailable, so if it is also an Unavailable it
                // still gets the icon and its own text instead of the closed message.
                when (restaurantStatus(item.availability)) {
                    is RestaurantStatus.Unavailable.FutureOrder -> {
                        // This id must equal the key in inlineContent below; otherwise the
                        // placeholder has no content to draw.
                        appendInlineContent("future_time_image_id")
                        append("  ")
                        withStyle(SpanStyle(color = AppColors.futureOrder)) {
                            append(context.getString(R.string.page_search_future_order_restaurant_description))
                        }
                    }
                    is RestaurantStatus.Unavailable -> {
                        withStyle(SpanStyle(color = AppColors.closed)) {
                            append(context.getString(R.string.page_search_closed_restaurant_description))
                        }
                    }
                    else -> append(item.description)
                }
            }
            is DescribedSearchItem -> append(item.description)
        }
    }
    // Reserves a 20×20sp slot, vertically centred on the text, for the calendar icon referenced
    // from the future-order subtitle; the map is passed on every row but is only used when that id
    // appears.
    val inlineContent = mapOf(
        "future_time_image_id" to InlineTextContent(
            Placeholder(
                width = 20.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
        }
    )
    // The whole row is one click target passing the item back, and the automation tag is derived
    // from the item's name, so two items with the same name get the same tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable { onItemClicked(item) }
            .automationTag("searchResultItemTag_" + item.name),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // The same drawable is used for every row regardless of the item, clipped to a circle
            // by the enclosing Card.
            Image(
                painter = painterResource(id = R.drawable.ic_search_no_results),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.Center) {
            // Limited to one line, with an ellipsis when the name is too long; the bold span
            // survives the truncation only if it falls within the visible part.
            Text(
                text = title,
                modifier = Modifier.padding(end = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = AppColors.head,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
            // Also one line, but with no overflow setting, so it uses Text's default overflow;
            // inlineContent is what resolves the icon placeholder.
            Text(
                text = subtitle,
                modifier = Modifier.padding(end = 16.dp),
                maxLines = 1,
                inlineContent = inlineContent,
                style = TextStyle(
                    color = AppColors.body,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular))
                )
            )
        }
    }
}

/**
 * Renders a list header by resolving its titleRes string resource, in bold with 16dp vertical
 * padding to separate sections.
 */
@Composable
internal fun SectionHeader(header: TextHeader) {
    Text(
        text = stringResource(id = header.titleRes),
        modifier = Modifier
            .padding(vertical = 16.dp),
        style = TextStyle(
            color = AppColors.head,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
        )
    )
}
