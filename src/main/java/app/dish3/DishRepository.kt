/*
 * Implements DishDataSource. Each call reads the user's encrypted id and the current cart guid,
 * sends them through DishApi or ShoppingCartDishApi, and maps the ApiResponse into Result2 or
 * UiResult. After a successful write, addDish, updateDish and setDishList refresh the cart through
 * shopperSession.updateItems and raise through getOrThrow if that refresh fails. updateDish and
 * setDishList switch to the io dispatcher, while the other calls run on the caller's context. When
 * getUser returns null, or its encryptedID is null, an empty string is sent as the user id.
 */
package app.dish3

import app.coroutines.CoroutineDispatchers
import app.network.ApiResponse
import com.alvora.tbapp.features.account.models.assigned.AssignedUserResponse
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishBody
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.dish.models.NextDishToSubmit
import com.alvora.tbapp.features.dish.models.SetDishListBody
import app.extensions.reportFailure
import app.extensions.resultOf
import app.extensions.toCompletable
import app.extensions.toCompletableResult
import app.extensions.toResult
import app.flowstate.ApiError
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.getOrThrow
import app.language.LanguageSettings
import shoppingcart.repository.ShoppingCartRepositoryApi
import kotlinx.coroutines.withContext

class DishRepository(
    internal val accountModule: UserDataSource,
    internal val shopperSession: ShoppingCartRepositoryApi,
    internal val dishApi: DishApi,
    internal val shoppingCartApi: ShoppingCartDishApi,
    internal val dispatchers: CoroutineDispatchers
) : DishDataSource {
    /**
     * resultOf wraps the block and toResult converts the ApiResponse. No updateItems call follows,
     * because this only reads the cart's assigned users.
     */
    override suspend fun syncCart(): Result2<AssignedUserResponse> {
        return resultOf {
            val id = accountModule.getUser()?.encryptedID ?: ""
            dishApi.getDishAssignedUsers(shopperSession.getShoppingCartGuid(), id, emptyMap())
                .toResult()
        }
    }

    override suspend fun updateDish(dishToSubmit: DishToSubmit, dishId: Int): UiResult {
        return toCompletable {
            withContext(dispatchers.io) {
                val id = accountModule.getUser()?.encryptedID ?: ""
                val dishBody = DishBody(
                    encryptedUserId = id,
                    shoppingCartGuid = shopperSession.getShoppingCartGuid(),
                    // DishViewModel passes the restaurant (cart) id here; the dish's place in the
                    // cart travels in its own dishIndex, as in addDish.
                    resId = dishId,
                    dishToSubmit = dishToSubmit,
                    dishIndex = dishToSubmit.dishIndex
                )

                val result =
                    dishApi.updateDish(dishBody, "he-IL", LanguageSettings.languageCode)

                // If the server accepted the update but the refresh then fails, getOrThrow raises.
                // The block then ends without reaching toCompletableResult.
                if (result is ApiResponse.Success) {
                    shopperSession.updateItems().getOrThrow()
                }

                result.toCompletableResult()
            }
        }
    }

    override suspend fun removeDish(restaurantId: Int, dishId: Int): UiResult {
        return toCompletable {
            val id = accountModule.getUser()?.encryptedID ?: ""
            // removeDish and getPreFilledDish send the restaurant id with the current cart's guid.
            val dishBody = DishBody(
                encryptedUserId = id,
                shoppingCartGuid = shopperSession.getShoppingCartGuid(),
                resId = restaurantId,
                dishIndex = dishId
            )

            // Unlike add, update and setDishList, no updateItems refresh follows a successful
            // remove.
            dishApi.removeDish(dishBody, LanguageSettings.languageCode, LanguageSettings.languageCode)
                .toCompletableResult()
        }
    }

    override suspend fun addDish(dishToSubmit: DishToSubmit, restaurantId: Int): UiResult {
        return toCompletable {
            val id = accountModule.getUser()?.encryptedID ?: ""
            val dishBody = DishBody(
                encryptedUserId = id,
                shoppingCartGuid = shopperSession.getShoppingCartGuid(),
                resId = restaurantId,
                dishToSubmit = dishToSubmit,
                dishIndex = dishToSubmit.dishIndex
            )

            val result = dishApi.addDish(dishBody, LanguageSettings.languageCode, LanguageSettings.languageCode)
            // The cart is refreshed after a successful add, as after updateDish and setDishList,
            // so a screen that stays open under the dish page (the grocery catalogue) counts it.
            if (result is ApiResponse.Success) {
                shopperSession.updateItems().getOrThrow()
            }
            result.toCompletableResult()
        }
    }

    override suspend fun setDishList(dishes: List<Dish>): UiResult {
        return toCompletable {
            withContext(dispatchers.io) {
                // Each Dish is converted by NextDishToSubmit.fromDish. An empty list still sends a
                // body with an empty dishList.
                val dishesToSet = dishes.map { NextDishToSubmit.fromDish(it) }

                val body = SetDishListBody(
                    dishList = dishesToSet,
                    shoppingCartGuid = shopperSession.getShoppingCartGuid()
                )

                val response = shoppingCartApi.setDishListInShoppingCart(body)

                if (response is ApiResponse.Success) {
                    // The server can report a failure inside an otherwise successful response.
                    if (!response.value.success) return@withContext UiResult.Failed(
                        ApiError.GeneralError()
                    )
                    // The refresh runs only when the transport succeeded and the success flag is
                    // true. For example, a Success whose value has success = false returns
                    // Failed(GeneralError) without refreshing, and a non-Success skips straight to
                    // toCompletableResult.
                    shopperSession.updateItems().getOrThrow()
                }

                response.toCompletableResult()
            }
        }
    }

    /**
     * dishId is sent as the dishIndex query and restaurantId as ResId.
     */
    override suspend fun getPreFilledDish(dishId: Int, restaurantId: Int): Result2<Dish> {
        return resultOf {
            val id = accountModule.getUser()?.encryptedID ?: ""
            dishApi.getPreFilledDish(
                dishId,
                restaurantId,
                shopperSession.getShoppingCartGuid(),
                id,
                culture = LanguageSettings.languageCode,
                uiCulture = LanguageSettings.languageCode
            ).toResult()
        }
    }

    /**
     * No resultOf or toCompletable wraps this body and no dispatcher switch happens, unlike the
     * other methods, so it runs on the caller's context.
     */
    override suspend fun setDishListOnQuantityChange(dishes: List<Dish>) {
        val dishesToSet = dishes.map { NextDishToSubmit.fromDish(it) }

        val body = SetDishListBody(
            dishList = dishesToSet,
            shoppingCartGuid = shopperSession.getShoppingCartGuid()
        )
        val response = shoppingCartApi.setDishListInShoppingCart(body)

        if (response is ApiResponse.Success) {
            // The result of updateItems is neither checked nor thrown here. The success flag
            // inside the response is also not checked, unlike in setDishList.
            shopperSession.updateItems()
        } else {
            // A non-Success response goes to reportFailure instead of being returned to the
            // caller.
            response.reportFailure()
        }
    }
}
