// indexPrimaryType is published by Koin for its inline DSL but is internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.di

import advertising.AdvertisingIdCollector
import app.galnora.GalnoRaViewModel
import app.galnora.MobilePaymentAnalyticsViewModel
import mobilepayment.repository.MobilePaymentRepository
import mobilepayment.repository.MobilePaymentRepositoryImpl
import app.mobilepayment.restaurants.MobilePaymentRestaurantsSearchViewModel
import app.mobilepayment.restaurants.MobilePaymentRestaurantsViewModel
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import moneycards.MoneyCardsUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import app.di.account.RegistrationHelper

/**
 * Registers three view model factories into the Module passed to invoke, each also bound to a
 * second type. It then adds a MobilePaymentRepository singleton and factories for
 * MoneyCardsUseCase and AdvertisingIdCollector.
 */
class FeatureModule : (Module) -> Unit {
    @OptIn(KoinInternalApi::class)
    override fun invoke(module: Module) {
        // Every definition here is attached to the root scope qualifier rather than a narrower
        // scope.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // Factory kind makes Koin build a new instance on every resolution.
        val factoryKind = Kind.Factory

        // Each view model is registered first. The KoinDefinition wrapping it is then bound to a
        // second class.
        val restaurantsFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentRestaurantsViewModel::class, null, AccountPagesDefinition(0), factoryKind, emptyList()),
            module,
        )
        // Binding adds PaymentMethodsViewModelBase as a second type for this definition, so a
        // request for the base class resolves to MobilePaymentRestaurantsViewModel.
        KoinDefinition(module, restaurantsFactory as FactoryInstanceFactory<MobilePaymentRestaurantsViewModel>).bind(PaymentMethodsViewModelBase::class)

        val cashierFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, GalnoRaViewModel::class, null, {
                // All seven arguments are resolved when the view model is created. Only the last
                // carries a qualifier, selecting the definition named SecureSharedPreferences.
                GalnoRaViewModel(get(), get(), get(), get(), get(), get(), get(named("SecureSharedPreferences")))
            }, factoryKind, emptyList()),
            module,
        )
        // A request for MobilePaymentAnalyticsViewModel resolves to a GalnoRaViewModel through
        // this binding.
        KoinDefinition(module, cashierFactory as FactoryInstanceFactory<GalnoRaViewModel>).bind(MobilePaymentAnalyticsViewModel::class)

        val searchFactory = RegistrationHelper.createAndRegister(
            BeanDefinition(rootScopeQualifier, MobilePaymentRestaurantsSearchViewModel::class, null, {
                MobilePaymentRestaurantsSearchViewModel(get(), get(), get())
            }, factoryKind, emptyList()),
            module,
        )
        // RestaurantsSearchViewModelBase lookups resolve to the search view model built just
        // above.
        KoinDefinition(module, searchFactory as FactoryInstanceFactory<MobilePaymentRestaurantsSearchViewModel>).bind(RestaurantsSearchViewModelBase::class)

        // Singleton kind keeps one repository instance, shared by every later lookup in the root
        // scope.
        val singletonKind = Kind.Singleton
        // MoneyCardsUseCase and AdvertisingIdCollector below both resolve this type from the
        // scope when they are built. Koin looks dependencies up at get time, so registration order
        // here does not decide resolution.
        module.indexPrimaryType(
            SingleInstanceFactory(BeanDefinition(rootScopeQualifier, MobilePaymentRepository::class, null, { MobilePaymentRepositoryImpl(get()) }, singletonKind, emptyList())),
        )

        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MoneyCardsUseCase::class, null, {
                // The repository is resolved once, when the use case is built. The lambda then
                // asks it for the latest cards flow on each call of the use case.
                val repository = get<MobilePaymentRepository>()
                MoneyCardsUseCase { repository.getLatestCardsFlow() }
            }, factoryKind, emptyList())),
        )
        // AccountServiceFactory(0) serves as the definition. Each resolution builds a
        // CollectAdvertisingIdStep around the scope's MobilePaymentRepository.
        module.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AdvertisingIdCollector::class, null, AccountServiceFactory(0), factoryKind, emptyList())),
        )
    }
}
