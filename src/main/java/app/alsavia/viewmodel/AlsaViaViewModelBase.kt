/*
 * Contract for the screen's view model: it exposes state as a StateFlow and one-off events as a
 * Flow of AlsaViaEffect, and takes user actions through abstract handlers.
 */
package app.alsavia.viewmodel

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AlsaViaViewModelBase : ViewModel() {
    /**
     * Typed as MutableStateFlow rather than read-only, so any holder of the base type can write
     * the count as well as read it.
     */
    abstract val cartItemCountFlow: MutableStateFlow<CartItemCountState>
    abstract val isClearButtonVisible: Boolean
    abstract val effects: Flow<AlsaViaEffect>
    abstract val uiState: StateFlow<AlsaViaUiState>

    abstract fun refreshMenu()
    abstract fun onBackClick()
    abstract fun onDishClick(dish: Dish)
    abstract fun onSearchQueryChanged(query: String)
    abstract fun onClearSearch()
    abstract fun showError(error: ErrorType)
    abstract fun onAddDish(dishItem: Dish)
    abstract fun onRemoveDish(dishItem: Dish)
    abstract fun onDishDetails(dishItem: Dish)
}
