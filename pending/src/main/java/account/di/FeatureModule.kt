// indexPrimaryType is published by Koin for its inline DSL but is internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.di

import advertising.AdvertisingIdCollector
import advertising.AdvertisingIdProvider
import analytics.RestaurantAnalyticsFactory
import analytics.RestaurantAnalyticsTracker
import scroll.ui.a2_2
import cards.CardNumberFormatterFactory
import cards.CardNumberFormatterProvider
import app.galnora.GalnoRaViewModel
import app.galnora.MobilePaymentAnalyticsViewModel
import app.compose2.r2_2
import menu.RestaurantMenuViewModel
import mobilepayment.main.GroceriesMenuItemViewModel
import mobilepayment.main.MobilePaymentViewModel
import mobilepayment.repository.MobilePaymentRepository
import app.mobilepayment.restaurants.MobilePaymentRestaurantsSearchViewModel
import app.mobilepayment.restaurants.MobilePaymentRestaurantsViewModel
import mobilepayment.restaurants.PaymentMethodsViewModel
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import app.mobilepayment.restaurants.RestaurantsStateViewModel
import mobilepayment.usecase.MobilePaymentUseCase
import mobilepayment.usecase.MoneyCardsUseCase
import mobilepayment.usecase.PaymentCardsUseCase
import mobilepayment.usecase.PaymentFlowUseCase
import mobilepayment.usecase.PaymentRestaurantsUseCase
import mobilepayment.usecase.PaymentSettingsUseCase
import mobilepayment.usecase.PaymentStatusUseCase
import mobilepayment.usecase.UserDiscountCouponUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import app.di2.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.di.account.RegistrationHelper
import restaurants.repository.NearbyRestaurantsRepository
import restaurants.repository.RestaurantRepository

/**
 * Applied to a Koin Module to register this feature's definitions. Every definition uses the root
 * scope, no qualifier and an empty secondary type list.
 */
class FeatureModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory

        // Each view model is registered first. The KoinDefinition wrapping it is then passed to
        // a2_2.b together with a second class.
        val restaurantsFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentRestaurantsViewModel::class, null, AccountViewModelDefinition(0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, restaurantsFactory), RestaurantsStateViewModel::class)

        // The two-argument constructor keeps kind 0, which builds PaymentMethodsViewModelBase. The
        // one-argument constructor always selects kind 3 and builds no view model.
        val paymentMethodsFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, PaymentMethodsViewModelBase::class, null, RepositoryFactory(0, 0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, paymentMethodsFactory), PaymentMethodsViewModel::class)

        val mobilePaymentFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentViewModel::class, null, AccountMenuPagesDefinition(0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, mobilePaymentFactory), GroceriesMenuItemViewModel::class)

        val cashierFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentAnalyticsViewModel::class, null, AccountMenuDefinition(0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, cashierFactory), GalnoRaViewModel::class)

        val cardsFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, CardNumberFormatterFactory::class, null, AccountMenuBasicDefinition(0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, cardsFactory), CardNumberFormatterProvider::class)

        val searchFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentRestaurantsSearchViewModel::class, null, AccountBffDefinition(0), factoryKind, emptyList()),
            module,
        )
        a2_2.b(KoinDefinition(module, searchFactory), RestaurantsSearchViewModelBase::class)

        // Kind.Singleton definitions are wrapped in SingleInstanceFactory and indexed directly, so
        // only their primary type is added here.
        val singletonKind = Kind.Singleton
        module.indexPrimaryType(
            SingleInstanceFactory(BeanDefinition(rootScopeQualifier, RestaurantMenuViewModel::class, null, AccountPagesDefinition(0), singletonKind, emptyList())),
        )
        // MobilePaymentUseCase and AdvertisingIdProvider below both resolve this type from the
        // scope when they are built. Koin looks dependencies up at get time, so registration order
        // here does not decide resolution.
        module.indexPrimaryType(
            SingleInstanceFactory(BeanDefinition(rootScopeQualifier, MobilePaymentRepository::class, null, AccountComposeDefinition(0), singletonKind, emptyList())),
        )

        // FactoryInstanceFactory creates a new instance on every request, so callers never share
        // an object from these definitions.
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, RestaurantAnalyticsTracker::class, null, AccountRepositoryDefinition(0, 0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, RestaurantAnalyticsFactory::class, null, AccountAnalyticsDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, UserDiscountCouponUseCase::class, null, AccountPresenterDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PaymentFlowUseCase::class, null, AccountNavigatorDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MoneyCardsUseCase::class, null, AccountHelperDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PaymentCardsUseCase::class, null, AccountControllerDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, RestaurantRepository::class, null, AccountStateDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, NearbyRestaurantsRepository::class, null, AccountAdapterDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PaymentRestaurantsUseCase::class, null, AccountCoordinatorDefinition(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PaymentStatusUseCase::class, null, AccountNotificationDefinition(0), factoryKind, emptyList())),
        )
        // Kind 0 selects the MobilePaymentUseCaseImpl branch.
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MobilePaymentUseCase::class, null, ServiceFactory(0), factoryKind, emptyList())),
        )
        // Kind 0 selects CollectAdvertisingIdStep, which needs MobilePaymentRepository from this
        // module.
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AdvertisingIdProvider::class, null, AccountServiceFactory(0), factoryKind, emptyList())),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AdvertisingIdCollector::class, null, AccountServiceDefinition(0), factoryKind, emptyList())),
        )

        // This one goes through r2_2.b rather than indexPrimaryType, unlike the definitions above.
        r2_2.b(
            BeanDefinition(rootScopeQualifier, PaymentSettingsUseCase::class, null, AccountUseCaseDefinition(0), factoryKind, emptyList()),
            module,
        )
    }
}
