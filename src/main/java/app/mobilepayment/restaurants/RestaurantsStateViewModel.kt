/*
 * Declares a ViewModel contract that exposes the restaurant search state, the active money cards
 * and an animation flag.
 */
package app.mobilepayment.restaurants

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import restaurantsearch.RestaurantsSearchUiState

abstract class RestaurantsStateViewModel : ViewModel() {
    /**
     * This state is mutable, so callers can write it, while the other two are read-only.
     */
    abstract val restaurantsSearchUiState: MutableStateFlow<RestaurantsSearchUiState>
    abstract val activeMoneyCards: Flow<List<MobilePaymentMoneyCard>>
    abstract val isAnimating: Flow<Boolean>
}
