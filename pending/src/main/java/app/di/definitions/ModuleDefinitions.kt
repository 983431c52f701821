/*
 * Builds order and menu collaborators for Koin from the scope handed in, making a new object on
 * each call. The order repository takes eight dependencies and the other two take a single one
 * each.
 */
package app.di.definitions

import app.menu.usecases.MenuRepositoryFlowProvider
import app.order.flow.OrderStepHandler
import order.repository.coroutines.OrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun provideOrderStepHandler(scope: Scope, params: ParametersHolder) =
    OrderStepHandler(shoppingCartRepository = scope.get())

internal fun provideMenuRepositoryFlowProvider(scope: Scope, params: ParametersHolder) =
    MenuRepositoryFlowProvider(
        repository = scope.get(),
    )

/**
 * The declared return type exposes the implementation class, so whatever registers this function
 * gets OrderRepositoryImpl as its type unless it adds other bindings.
 */
internal fun provideRepository(scope: Scope, params: ParametersHolder): OrderRepositoryImpl {
    return OrderRepositoryImpl(
        paymentsRepository = scope.get(),
        shoppingCartRepository = scope.get(),
        userDataSource = scope.get(),
        submitOrderApi = scope.get(),
        orderApi = scope.get(),
        orderDao = scope.get(),
        objectMapper = scope.get(),
        dispatchers = scope.get(),
    )
}
