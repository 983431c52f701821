/*
 * Registers the home screen's Koin definitions into a caller-supplied Module when built with kind
 * 0, and otherwise hands the argument to ConversationScreenKt.m0. AppModules supplies an empty
 * Module and keeps it after invoke returns, so every registration here works by mutating that
 * Module. The three hand-built BeanDefinitions get their instance code from ProviderDefinition,
 * ViewModelDefinition and FactoryDefinition. Nothing is resolved here; those lambdas run later,
 * when Koin first asks for each type.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.modules2

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.home2.HomeNavigationViewModel
import app.home2.HomeNavigationViewModelBase
import app.analytics.home.HomeNavigationListener
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import app.sorting.RestaurantSorter
import app.sorting.SortingOptionsSource
import app.network.di.ClusterFactory
import app.di.account.RegistrationHelper
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.definition.Definition
import address.repository.AddressRepository
import address.repository.AddressDataSource
import location.api.CompanyAddressApi
import retrofit2.Retrofit
import app.di4.DatabaseModuleDefinitions
import cuisine.storage.CuisineDao
import app.di.modules3.ViewModelDefinitions2
import account.di.accountRepositoryDefinitions

/**
 * Kind 0 fills the given module with the home definitions; any other kind forwards
 * a [HeaderMenuItem] to the conversation screen.
 */
class AppModuleFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit for kind 0 and the result of ConversationScreenKt.m0 otherwise; 0 is the only
     * special value, so 1, -1 or any other number takes the else branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 must be given an Module; any other argument makes this cast throw
                // ClassCastException.
                val module = p1 as Module
                // Koin names its root scope with the qualifier "_root_", so all three
                // BeanDefinitions below are declared as root-scope definitions.
                val rootQualifier = _q("_root_")
                val sorterFactory =
                    ClusterFactory.create(
                        BeanDefinition(
                            rootQualifier,
                            RestaurantSorter::class,
                            null,
                            ProviderDefinition(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                        module,
                    )
                // bind adds SortingOptionsSource as a secondary type, so asking for
                // SortingOptionsSource or for RestaurantSorter yields the same singleton; the cast
                // throws ClassCastException if ClusterFactory.create returns another factory type.
                KoinDefinition(module, sorterFactory as SingleInstanceFactory<RestaurantSorter>).bind(SortingOptionsSource::class)
                val viewModelFactory =
                    RegistrationHelper.createAndRegister(
                        BeanDefinition(
                            rootQualifier,
                            HomeNavigationViewModelBase::class,
                            null,
                            ViewModelDefinition(),
                            Kind.Factory,
                            emptyList(),
                        ),
                        module,
                    )
                // Kind.Factory makes ViewModelDefinition run on every request, and binds lets a
                // HomeNavigationViewModel lookup resolve to the same definition as
                // HomeNavigationViewModelBase.
                KoinDefinition(module, viewModelFactory as FactoryInstanceFactory<HomeNavigationViewModelBase>).binds(arrayOf(HomeNavigationViewModel::class))
                RegistrationHelper.createAndRegister(
                    BeanDefinition(
                        rootQualifier,
                        HomeNavigationListener::class,
                        null,
                        FactoryDefinition(),
                        Kind.Factory,
                        emptyList(),
                    ),
                    module,
                )
                // The home view model's address and user repositories, from the definitions that
                // build them.
                module.single<CompanyAddressApi> { get<Retrofit>().create(CompanyAddressApi::class.java) }
                // The cast to Definition is unchecked for its type argument, so a definition
                // yielding something other than an AddressRepository fails only when it is
                // resolved; bind also serves the same instance for AddressDataSource.
                module.single<AddressRepository>(definition = ViewModelDefinitions2(0) as Definition<AddressRepository>) bind AddressDataSource::class
                module.includes(accountRepositoryDefinitions)
                // The stored cuisines that the home's cuisines source reads first.
                module.single<CuisineDao>(definition = DatabaseModuleDefinitions(1) as Definition<CuisineDao>)
                Unit
            }

            else ->
                ConversationScreenKt.m0(p1 as HeaderMenuItem)
        }
}
