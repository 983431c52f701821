/*
 * Wraps one RestaurantListUiState, built by default so RestaurantListState() needs no arguments.
 */
package app.restaurantlist.ui

data class RestaurantListState(
    val uiState: RestaurantListUiState = RestaurantListUiState(),
) {

}
