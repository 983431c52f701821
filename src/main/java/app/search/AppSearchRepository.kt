/*
 * Builds one list of search results per query and emits it once from a cold flow: matching
 * cuisines, then matching restaurants, each under a header, then, only without the cache, dishes
 * from the remote dish search. Restaurants come from the supplier when caching and from the
 * session otherwise; they filter out cuisines that no restaurant offers and are matched by name.
 * Dishes are linked to restaurants through the session's routes map.
 */
package app.search

import app.brateren.RestaurantListSource
import app.config3.ParamsProvider
import app.filters.adapters.CuisineListProvider
import app.lifecycle.CrashReporter
import localization.LocaleManager
import app.restaurantlist.ui.TextHeader
import app.search.models.CuisineItem
import app.search.models.DishItem
import app.search.models.RestaurantItem
import app.search.models.SearchItem
import app.search.network.SearchDishApi
import delegates.RestaurantsSupplier
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.search.dish.models.SearchDishRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

class AppSearchRepository(
    private val session: RestaurantListSource,
    private val restaurantsSource: RestaurantsSupplier,
    private val cuisinesSource: CuisineListProvider,
    private val dishSearchService: SearchDishApi
) : SearchSource<CharSequence, List<SearchItem>> {

    override fun search(query: CharSequence, useCache: Boolean) = flow<List<SearchItem>> {
                                        val searchItems: MutableList<SearchItem> = ArrayList()
            val restaurants = if (useCache) {
                restaurantsSource()
            } else {
                session.getRestaurantIds()
            }
                                            // Copied into a new list so the removal below does not
                                            // change what cuisinesSource returned.
                                            val cuisines:  MutableList<Cuisine> = ArrayList(cuisinesSource())
            // Drop cuisines that none of the restaurants offer
            val unusedCuisine = SearchPredicate(restaurants.toList(), 0)
            // SearchPredicate case 0 returns true when no restaurant lists the cuisine's id, so
            // with restaurants offering ids 3 and 5, a cuisine with id 7 is removed.
            cuisines.removeIf { unusedCuisine(it) as Boolean }
                        // A cuisine matches when any of its localized names contains the query,
                        // ignoring case, so "piz" matches a name "Pizza" in any language, even one
                        // other than the display language used below.
                        val filtered = cuisines.filter { it.names.isNotEmpty() }.filter { it.names.values.any{ it.contains(query, ignoreCase = true)}}
                                            // The title falls back to an empty string when the
                                            // cuisine has no name under the current language key.
                                            val cuisineSearchItems = filtered
            // Localized names are keyed by the language code with its first letter capitalized
            .map { CuisineItem(title = it.names[LocaleManager.getNormalizedLanguage().replaceFirstChar { char ->
                                   if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString() }] ?: "",
                               imageUrl = it.iconImageUrl,
                               id = it.id) }
                                            if (cuisineSearchItems.isNotEmpty()) {
                // The list is still empty here, so inserting at 0 and 1 puts the cuisine section
                // first.
                searchItems.add(0, TextHeader(R.string.page_search_cuisines_type_header))
                ((searchItems)).addAll(1, ((cuisineSearchItems)))

            }
            // Matching looks at every localized name, while the row shows the restaurant's name
            // field.
            val activeRestaurantsWithQuery = restaurants.filter { it.localizationNames.values.any { it.contains(query, ignoreCase = true) } }
                                            val restaurantSearchItems = activeRestaurantsWithQuery
                .map { RestaurantItem(title = it.name, subtitle = it.address, imageUrl = it.logoImageUrl, restaurant = it) }
                                            if (restaurantSearchItems.isNotEmpty()) {
                    searchItems.add(TextHeader(R.string.page_search_restaurants_header))
                    ((searchItems)).addAll(((restaurantSearchItems)))

                }
                                            // The cached path makes no network call and emits only
                                            // the cuisine and restaurant sections.
                                            if(useCache) {
    
                        emit(searchItems)
}
            else {
                            try {
                    val response = dishSearchService.searchDishes(SearchDishRequestBody(query, session.getRestaurantList()),
    
                        ParamsProvider
                            .defaultParams())
                    if (response.dishes.isNotEmpty()) {
        
                        searchItems.add(TextHeader(R.string.page_search_dishes_header))
                            searchItems.addAll(response.dishes
                            .mapNotNull { dishResponse ->
                                session.getRoutesMap()[dishResponse.resId]
                                    ?.run {
                                        DishItem(
                                        title = dishResponse.name,
                                        subtitle = name,
                                        imageUrl = logoImageUrl,
                                        dishId = dishResponse.dishId,
                                        restaurant = this)
                                    }
                            }
                        )
                    }
                }
                catch(e: ErrorResponse) { CrashReporter.log( "Failed searching for dishes", e) }
                catch(e: Exception) { CrashReporter.log( "Failed searching for dishes", e) }

                                            // Also reached after a logged failure, so the
                                            // collector still gets the cuisine and restaurant
                                            // sections.
                                            emit(searchItems)
            }
    }
}
