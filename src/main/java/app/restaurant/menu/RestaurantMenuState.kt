/*
 * Holds the immutable menu screen state. By default the page load is completed, the dish id is -1,
 * both flags are false and there is no pending validation.
 */
package app.restaurant.menu

import app.flowstate.CompletableState

data class RestaurantMenuState(
  val uiState: RestaurantUiState = RestaurantUiState(),
  val pageLoadingState: CompletableState = CompletableState.Completed,
  val dishIdToOpen: Int = -1,
  val isClosedResBottomSheetShowed: Boolean = false,
  val isAddressFromDeepLinkSelected: Boolean = false,
  val orderValidation: RestaurantEvent? = null
)
