package app.di.modules12

import analytics4.FirebaseShoppingAnalyticsTracker
import analytics4.ShoppingAnalyticsTracker
import app.order.ui.OrderViewModel
import app.order.ui.ShoppingCartFlowViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import shoppingcart.api.ShoppingCartApi

/**
 * The shopping-cart definitions of this package: the cart API, its analytics tracker and the cart
 * flow's view model, each built by this package's factory of the same type.
 */
class ShoppingCartDeclarations : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ShoppingCartApi>(definition = FeatureRepositoryFactory())
        module.single<FirebaseShoppingAnalyticsTracker>(definition = BenefitsFactory()) bind ShoppingAnalyticsTracker::class
        module.viewModel<ShoppingCartFlowViewModel>(definition = ViewModelFactory()) bind OrderViewModel::class
    }
}
