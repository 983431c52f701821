package app.di.definitions

import app.menu.usecases.CurrentRestaurantSetterImpl
import app.menu.usecases.OrderSubmitter
import app.menu.usecases.MenuRepositoryFlowProvider
import app.menu.usecases.MenuValueProvider
import app.menu.usecases.RestaurantDataProvider
import app.menu.usecases.ScopeProvider
import app.order.usecases.ActiveOrderBannersProvider
import app.order.usecases.ActiveOrderBannersSource
import org.koin.dsl.module
import com.alvora.tbapp.application.database.AlvoRaDatabase
import network.checkout.OrderApi
import order.dao.OrderDao
import order.repository.coroutines.OrderRepository
import order.repository.coroutines.OrderRepositoryImpl
import orderrepository.OrderCoroutinesRepository
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import retrofit2.Retrofit

/**
 * Koin module of this package's definitions that the app asks for: the active-order banners of the
 * restaurant list, the menu's current-restaurant setter, restaurant flow and value providers, and
 * the orders repository (as this package's provide functions build them).
 */
val appDefinitions = module {
    factory<ActiveOrderBannersSource> { ActiveOrderBannersProvider(repository = get()) }
    factory<OrderSubmitter> { CurrentRestaurantSetterImpl(repository = get()) }
    factory<ScopeProvider> { MenuRepositoryFlowProvider(repository = get()) }
    factory<RestaurantDataProvider> { MenuValueProvider(repository = get()) }
    // The orders repository (as this package's provideRepository builds it), shared by the order
    // use cases and the active-order banners.
    single {
        OrderRepositoryImpl(
            paymentsRepository = get(),
            shoppingCartRepository = get(),
            userDataSource = get(),
            submitOrderApi = get(),
            orderApi = get(),
            orderDao = get(),
            objectMapper = get(),
            dispatchers = get(),
        )
    } binds arrayOf(OrderRepository::class, OrderCoroutinesRepository::class)
    single<OrderApi> { get<Retrofit>(named("BFF_RETROFIT")).create(OrderApi::class.java) }
    single<OrderDao> { get<AlvoRaDatabase>().getOrderDao() }
}
