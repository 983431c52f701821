package app.di.presentation

import app.coroutines.CoroutineDispatchers
import app.mapping.RestaurantListMapper
import app.brateren.RestaurantListSource
import shoppingcart.repository.ShoppingCartRepositoryApi

// dispatchers is accepted but not kept
class DefaultPresenterDependencies(
    val repository: RestaurantListSource,
    val mapper: RestaurantListMapper,
    val logger: ShoppingCartRepositoryApi,
    dispatchers: CoroutineDispatchers,
) : PresenterDependencies
