package searchresults

import app.restaurant.menu.OrderTypeState

/**
 * A search result the user can open (a row of the results that is no section header): [name] is
 * the title it shows, in which the query is highlighted.
 */
interface SearchItem : app.search.models.SearchItem {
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
