/*
 * Passes the value, null included, on as the last restaurant search city.
 */
package app.actions

import app.chat.ChatEvents

class SearchQueryHandler(
    private val searchService: ChatEvents
) : StringAction {

    override fun handle(value: String?) {
        searchService.setLastRestaurantsSearchCity(value)
    }
}
