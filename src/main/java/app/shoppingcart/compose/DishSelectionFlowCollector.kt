/*
 * Collects the view model's totalPrice flow with a DishSelectionEmitter. Each value on that flow
 * is therefore handled as a ResultState whose success data is a Dish, and it drives the loading
 * holder, failure snackbars and the onDishOrdered callback. The call suspends while the collection
 * runs.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import app.order.ui.OrderViewModel
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import kotlinx.coroutines.CoroutineScope

internal suspend fun DishSelectionFlowCollector(
    viewModel: OrderViewModel,
    scope: CoroutineScope,
    sheetState: SnackbarHostState,
    context: Context,
    callbacks: ShoppingCartCallbacks,
    isLoading: MutableState<Boolean?>,
    permitCode: MutableState<String?>,
    businessType: MutableState<BusinessType?>,
    quantity: MutableIntState
) {
    viewModel.totalPrice.collect(
        DishSelectionEmitter(
            scope,
            sheetState,
            context,
            callbacks,
            viewModel,
            isLoading,
            permitCode,
            businessType,
            quantity
        )
    )
}
