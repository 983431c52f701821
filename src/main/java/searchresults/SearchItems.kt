package searchresults

import app.restaurant.menu.OrderTypeState

/** One row of the search results, a section header (TextHeader) or a result: the rows' own type under its first name. */
typealias SearchListItem = app.search.models.SearchItem

/**
 * A search result the user can open (a row of the results that is no section header): [name] is
 * the title it shows, in which the query is highlighted.
 */
interface SearchItem : SearchListItem {
    val name: String
}

/** A result shown by its name alone. */
interface SimpleSearchItem : SearchItem

/** A result with a second line under its name. */
interface SubtitledSearchItem : SearchItem {
    val subtitle: String
}

/** A restaurant: its second line tells whether it is closed or takes future orders only. */
interface RestaurantSearchItem : SearchItem {
    val availability: OrderTypeState
    val description: String
}

/** A result with a description under its name. */
interface DescribedSearchItem : SearchItem {
    val description: String
}
