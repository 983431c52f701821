/*
 * Reacts to the result of a dish request held in a ResultState. Loading sets the shared isLoading
 * holder to true. Failed sets it to false and shows a snackbar. Success sets it to false and
 * passes the dish to onDishOrdered, along with the current quantity, cart count, business type and
 * permit code. Items that are not a ResultState throw on the cast.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.flowstate.ResultState
import androidx.compose.material3.SnackbarHostState
import app.order.ui.OrderViewModel
import snackbar.showSnackbarMessage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DishSelectionEmitter<T>(
    private val scope: CoroutineScope,
    private val sheetState: SnackbarHostState,
    private val context: Context,
    private val callbacks: ShoppingCartCallbacks,
    private val viewModel: OrderViewModel,
    private val isLoading: MutableState<Boolean?>,
    private val permitCode: MutableState<String?>,
    private val businessType: MutableState<BusinessType?>,
    private val quantity: MutableIntState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val dish = value as ResultState<*>) {
            is ResultState.Failed -> {
                isLoading.setBooleanState(false)
                // An exception without a message still shows text, because the general error
                // string from resources is used instead.
                val errorMessage = dish.cause.message
                    ?: context.getString(R.string.error_message_general)
                scope.showSnackbarMessage(sheetState, errorMessage)
            }

            ResultState.Idle -> Unit

            ResultState.Loading -> {
                isLoading.setBooleanState(true)
            }

            is ResultState.Success<*> -> {
                isLoading.setBooleanState(false)
                // quantity, cartCount, businessType and permitCode are read when Success arrives,
                // not when the request started. dish.data must be a non-null Dish, or the cast
                // throws.
                callbacks.onDishOrdered(
                    quantity.intValue,
                    viewModel.cartCount,
                    dish.data as Dish,
                    businessType.value,
                    permitCode.value
                )
            }
        }
    }
}
