/*
 * Builds one of two dependency objects from a Koin scope, chosen by the type code fixed at
 * construction.
 */
package app.home2

import org.koin.core.scope.Scope
import app.chat.ChatEvents
import app.chatevents.ChatEventsHandler
import app.coroutines.CoroutineDispatchers
import app.brateren.RestaurantListModuleImpl
import app.restaurants.api.RestaurantListApi
import shoppingcart.repository.ShoppingCartRepositoryApi

class RepositoryModuleDefinition(private val type: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        // Only 1 selects the chat events handler; every other value, including 0 or negatives,
        // builds the restaurant list module.
        return when (type) {
            1 -> {
                // Koin factory for the chat events handler
                val scope = param1 as Scope
                ChatEventsHandler(scope.get<ChatEvents>(ChatEvents::class, null, null))
            }
            else -> {
                // Koin single for RestaurantListModule
                val scope = param1 as Scope
                // Each argument is resolved from the scope by class alone, with no qualifier or
                // parameters.
                RestaurantListModuleImpl(
                    scope.get<RestaurantListApi>(RestaurantListApi::class, null, null),
                    scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null),
                    scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
                )
            }
        }
    }
}
