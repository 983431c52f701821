package restaurant.badges

import app.cart.CartSource
import app.chat.ChatEvents
import com.alvora.tbapp.features.account.modules.UserDataSource
import common.AppCoroutineScope
import app.creditcard.insertion.CreditCardSubmissionRepository
import app.dish3.DishDataSource
import app.dish.DishResolver
import dispatchers.CoroutineDispatchers
import app.dish.usecases.GetEditableDishUseCase
import address.repository.AddressDataSource
import org.koin.core.definition.Definition
import paymentapi.PaymentApi
import app.brateren.RestaurantProvider
import app.analytics.restaurant.RestaurantTrackerImpl
import app.route.RouteHolder
import analytics4.ShoppingAnalyticsTracker
import shoppingcart.repository.ShoppingCartRepositoryApi
import userrepository.UserRepository2

// Koin factory definition
internal val editableDishFactory: Definition<GetEditableDishUseCase> = {
    GetEditableDishUseCase(
        get<DishDataSource>(),
        get<DishResolver>(),
    )
}

// Koin single definition
internal val creditCardSubmissionRepositorySingle: Definition<CreditCardSubmissionRepository> = {
    CreditCardSubmissionRepository(
        get<PaymentApi>(),
        get<UserDataSource>(),
        get<ShoppingCartRepositoryApi>(),
        get<CoroutineDispatchers>(),
        get<AppCoroutineScope>(),
    )
}

// Koin factory definition
internal val restaurantTrackerFactory: Definition<RestaurantTrackerImpl> = {
    RestaurantTrackerImpl(
        get<RestaurantProvider>(),
        get<AddressDataSource>(),
        get<RouteHolder>(),
        get<ShoppingAnalyticsTracker>(),
        get<ChatEvents>(),
        get<UserRepository2>(),
        get<CartSource>(),
    )
}
