/*
 * Confirms the current cart as an order and reports the outcome as a Result2. It first looks up
 * the current address and stores it as the delivery address, then sends the confirm request on the
 * IO dispatcher with the cart's guid. A response that is not successful becomes a ValidationError
 * chosen by its error code.
 */
package shoppingcart.repository

import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import app.errors2.ValidationError
import app.errors5.CodedException
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.language.LanguageSettings
import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCartSubmitBody
import kotlinx.coroutines.withContext

internal suspend fun ShoppingCartRepository.confirm(): Result2<BaseResponse> {
    // With no current address it returns a Failed CodedException right away, and no request
    // reaches the server.
    val addressResult = addressRepository.getCurrentAddress() ?: return Result2.Failed(
        CodedException()
    )
    // The delivery address result goes through getOrThrow before the confirm request is sent.
    setDeliveryAddress(addressResult).getOrThrow()
    val result = withContext(dispatchers.io) {
        remoteDataSource.setOrderAsConfirmed(
            culture = "he-IL",
            uiCulture = LanguageSettings.languageCode,
            body = ShoppingCartSubmitBody(shoppingCart.shoppingCartGuid)
        )
    }
    if (!result.success) {
        // Map the server's error code to the matching validation error
        val validationError = when (result.error?.code) {
            "111" ->
                ValidationError.MinimumNotReached(result.error?.description)
            "112" ->
                ValidationError.RestaurantClosed(result.error?.description)
            "113" ->
                ValidationError.Unexpected(result.error?.description)
            else -> ValidationError.Other(result.error?.description)
        }
        return Result2.Failed(validationError)
    }
    return Result2.Success(result)
}
