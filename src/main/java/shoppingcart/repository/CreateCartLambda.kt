/*
 * Requests a new cart on the IO dispatcher. On success it replaces the repository's shoppingCart
 * and emits it on cartFlow. Either way it returns the response converted to a Result2.
 */
package shoppingcart.repository

import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import app.network.extensions.isSuccess
import app.network.ApiResponse
import app.config3.ParamsProvider
import app.extensions.toResult
import app.flowstate.Result2
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlinx.coroutines.withContext

internal suspend fun ShoppingCartRepository.create(): Result2<ShoppingCart> {

    // This flag is set before the request, so it stays true even when creation fails.
    shouldRefresh = true
    val result = withContext(dispatchers.io) {
        remoteDataSource.getNewShoppingCart(ParamsProvider.defaultParams())
    }

    if (result.isSuccess()) {
        // The cast holds only because isSuccess was checked just above.
        this.shoppingCart = (result as ApiResponse.Success).data
        cartFlow.emit(this.shoppingCart)
    }

    return result.toResult()
}
