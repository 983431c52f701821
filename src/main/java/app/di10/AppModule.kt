/*
 * Declares the Koin module that wires deep-link routing, address use cases and view models, the
 * shared event batch emitter and the deep-link address presenter. Each factory builds a new
 * instance on every request, single keeps one shared emitter, and viewModel entries follow Koin's
 * view-model scoping. A bind registers the same definition under a second type, so consumers can
 * ask for either one. Every get() is resolved by type when the instance is created, so each
 * dependency must be declared in some loaded module or creation fails at runtime.
 */
package app.di10

import app.di7.backendUrl
import app.deeplink.routing.CreditFlowSupplier
import app.deeplink.routing.RestaurantListLinkHandler
import app.deeplink.routing.SessionFlowSupplier
import app.di.modules3.FeatureFactoryDefinitions
import app.di.modules3.MixedServiceDefinitions
import app.location.addcompany.AddCompanyAddressBaseViewModel
import app.location.addcompany.AddCompanyAddressViewModel
import app.location.addresses2.AddressesListViewModel
import app.location.addresses2.AddLocationViewModel
import app.location.addresses2.AddressesViewModelBase
import app.location.usecase.AddressListProvider
import app.location.usecase.AddressListSupplier
import app.di.modules3.OrderDefinitions
import app.location.address.UpdateAddressOperation
import app.location.address.UpdateAddressUseCase
import app.location.usecases.AddressRemover
import app.location.usecases.AddressSelector
import app.location.usecases.CitiesUseCase
import app.location.usecases.GetAlvoRaCitiesUseCase
import app.location.usecases.GetAlvoRaStreetsUseCase
import app.location.usecases.RemoveAddressUseCase
import app.location.usecases.SelectAddressUseCase
import app.location.usecases.StreetsUseCase
import app.menu.usecases.Refreshable
import location.search.LocationAvailableFlowFactory
import location.search.LocationAvailableFlows
import navigation.BackNavigator
import network.CollectorConfig
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import telemetry.batching.BatchEmitter
import telemetry.batching.BatchQueue
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import deeplinkaddress.DeepLinkAddressPresenter
import viewmodels.SharedAddressViewModel
import viewmodels.SelectedRouteViewModel

internal object AppModule {
	val module: Module = module {
		// The ServiceFactory classes are function objects in Koin's definition shape; each returns
		// a concrete type that bind also exposes under the routing interface.
		factory(definition = ServiceFactoryA()) bind RestaurantListLinkHandler::class
		factory(definition = ServiceFactoryD()) bind CreditFlowSupplier::class
		factory(definition = ServiceFactoryF()) bind SessionFlowSupplier::class
		// Typed as the interface, so consumers can resolve only UpdateAddressOperation, never
		// UpdateAddressUseCase directly.
		factory<UpdateAddressOperation> { UpdateAddressUseCase(get(), get(), get()) }
		factory<AddressRemover> { RemoveAddressUseCase(get()) }
		factory<AddressSelector> { SelectAddressUseCase(get()) }
		factory(definition = MixedServiceDefinitions(0) as Definition<GetAlvoRaCitiesUseCase>) bind CitiesUseCase::class
		factory(definition = OrderDefinitions(0) as Definition<GetAlvoRaStreetsUseCase>) bind StreetsUseCase::class
		factory<LocationAvailableFlows> { LocationAvailableFlowFactory() }
		factory(definition = FeatureFactoryDefinitions(0) as Definition<AddressListProvider>) bind AddressListSupplier::class
		// Sixteen get() calls are resolved by the constructor's parameter types in order, so
		// adding a constructor parameter needs one more get() here.
		viewModel { AddressesListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
		// The bind to AddressesViewModelBase means any request for the base type is served with an
		// AddLocationViewModel.
		viewModel { AddLocationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind AddressesViewModelBase::class
		// Going back from a deep-linked company address marks the return as the private address's cancel does.
		viewModel { AddCompanyAddressViewModel(get(), get(), get(), BackNavigator(get<Refreshable>()::invoke)) } bind AddCompanyAddressBaseViewModel::class
		// One queue for the app's events; the collector host follows the backend setting as the API base URLs do.
		single { BatchEmitter(CollectorConfig(backendUrl("https://collector.orders.example"), get()), BatchQueue()) }
		// The deep-link address screen's presenter, and the address its activity's screens share.
		factory { DeepLinkAddressPresenter(androidContext(), get(), get(), get(), get()) }
		viewModel { SharedAddressViewModel() }
		// The home's route sheet: the current route and the user, and the choice of a route.
		viewModel { SelectedRouteViewModel(get(), get(), get(), get()) }
	}
}
