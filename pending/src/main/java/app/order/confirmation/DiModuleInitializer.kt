/*
 * Acts as a function object whose work is chosen by mode. Mode 0 only casts its argument to
 * g2.e_2. Mode 1 treats the argument as a Koin module and registers the address feature's classes
 * in it. Any other mode passes the argument, cast to String, to ConversationScreenKt.d and returns
 * that result. In mode 1 the store, the caches, the repository and a qualified u0_2 are
 * singletons, and mappers, use cases, analytics, services and view models are factories.
 * Implementation classes registered through a registrar are then paired with their interface type.
 */
package app.order.confirmation

import androidx.lifecycle.u0_2
import app.koin.factory.FactoryRegistrar
import app.koin.single.SingleRegistrar
import app.location.analytics.AddressAnalytics
import app.location.api.AddressService
import app.location.api.AddressServiceImpl
import app.location.cache.AddressCache
import app.location.cache.SelectedAddressCache
import app.location.company.CompanyAddressRepository
import app.location.company.CompanyAddressRepositoryImpl
import app.location.company.GetCompanyAddressesUseCase
import app.location.di.AddCompanyAddressViewModelDefinition
import app.location.di.AddressAnalyticsDefinition
import app.location.di.AddressEventTrackerDefinition
import app.location.di.AddressLiveDataDefinition
import app.location.di.AddressMapViewModelDefinition
import app.location.di.AddressMapperDefinition
import app.location.di.AddressRepositoryDefinition
import app.location.di.CityMapperDefinition
import app.location.di.CompanyAddressRepositoryDefinition
import app.location.di.CurrentLocationDefinition
import app.location.di.DeleteAddressDefinition
import app.location.di.EditAddressViewModelDefinition
import app.location.di.GetAddressesDefinition
import app.location.di.GetCompanyAddressesDefinition
import app.location.di.GetSelectedAddressDefinition
import app.location.di.LocationPermissionCheckerDefinition
import app.location.di.LocationStoreDefinition
import app.location.di.PlaceDetailsDefinition
import app.location.di.PrivateAddressRepositoryDefinition
import app.location.di.ReverseGeocodeDefinition
import app.location.di.SaveAddressDefinition
import app.location.di.SearchCitiesDefinition
import app.location.di.SearchPlacesDefinition
import app.location.di.SearchStreetsDefinition
import app.location.di.SelectedAddressCacheDefinition
import app.location.addcompany.AddCompanyAddressViewModel
import app.location.edit.AddressListViewModel
import app.location.edit.AddressMapViewModel
import editaddress.viewmodel.EditAddressViewModel
import app.location.mapper.AddressMapper
import app.location.mapper.CityMapper
import app.location.permission.LocationPermissionChecker
import app.location.permission.LocationPermissionCheckerImpl
import app.location.privateaddress.PrivateAddressRepository
import app.location.privateaddress.PrivateAddressRepositoryImpl
import app.location.repository.AddressRepository
import app.location.repository.AddressRepositoryImpl
import app.location.search.GetCurrentLocationUseCase
import app.location.search.GetPlaceDetailsUseCase
import app.location.search.ReverseGeocodeUseCase
import app.location.search.SearchCitiesUseCase
import app.location.search.SearchPlacesUseCase
import app.location.search.SearchStreetsUseCase
import app.location.store.LocationStore
import app.location.tracking.AddressEventTracker
import app.location.usecase.DeleteAddressUseCase
import app.location.usecase.GetAddressesUseCase
import app.location.usecase.GetSelectedAddressUseCase
import app.location.usecase.SaveAddressUseCase
import app.shared.AddressServiceDefinition
import scroll.ui.a2_2
import app.compose2.r2_2
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt

/**
 * The mode is fixed when the object is built. Each call casts its argument to the type that mode
 * expects, so a mismatched argument throws instead of being ignored. Modes 0 and 1 always return
 * Unit.
 */
class DiModuleInitializer(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast is the whole effect of mode 0: the value is only checked, never stored
                // or used.
                o as g2.e_2
                return Unit
            }
            1 -> {
                // Koin definitions of the address feature.
                val module = o as eh0.a_2
                // One root qualifier serves every definition below, and each passes an empty list
                // as its last argument. Only the live-data definition adds a name qualifier.
                val rootQualifier = ih0.c_2.e
                // Singletons are wrapped with ch0.f_2 and factories with ch0.a_2. The kind handed
                // to ah0.b_2 and the wrapper agree in every call, so moving a type between scopes
                // means changing both.
                val singleton = ah0.d_2.Singleton
                module.a(ch0.f_2(ah0.b_2(rootQualifier, LocationStore::class, null, LocationStoreDefinition(), singleton, emptyList())))
                module.a(ch0.f_2(ah0.b_2(rootQualifier, AddressCache::class, null, androidx.credentials.playservices.controllers.identityauth.createpassword.d_2(1), singleton, emptyList())))
                module.a(ch0.f_2(ah0.b_2(rootQualifier, SelectedAddressCache::class, null, SelectedAddressCacheDefinition(0), singleton, emptyList())))
                // After this point, every type added through module.a with ch0.a_2 is a factory.
                // The only later singletons are AddressRepositoryImpl and the qualified u0_2.
                val factory = ah0.d_2.Factory
                module.a(ch0.a_2(ah0.b_2(rootQualifier, AddressMapper::class, null, AddressMapperDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, CityMapper::class, null, CityMapperDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, GetAddressesUseCase::class, null, GetAddressesDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, GetSelectedAddressUseCase::class, null, GetSelectedAddressDefinition(0), factory, emptyList())))
                // AddressRepositoryImpl is the only implementation registered as a singleton,
                // through SingleRegistrar. The other implementations go through FactoryRegistrar.
                // Each registrar returns a value that the following line needs.
                val repositoryFactory = SingleRegistrar.register(ah0.b_2(rootQualifier, AddressRepositoryImpl::class, null, AddressRepositoryDefinition(0), singleton, emptyList()), module)
                // The registration is combined with the module by ah0.e_2 and handed to a2_2.b
                // with the interface class. The same pairing follows every registrar call, and its
                // result is discarded.
                a2_2.b(ah0.e_2(module, repositoryFactory), AddressRepository::class)
                module.a(ch0.a_2(ah0.b_2(rootQualifier, AddressAnalytics::class, null, AddressAnalyticsDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, SearchCitiesUseCase::class, null, SearchCitiesDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, SearchStreetsUseCase::class, null, SearchStreetsDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, SearchPlacesUseCase::class, null, SearchPlacesDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, GetPlaceDetailsUseCase::class, null, PlaceDetailsDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, ReverseGeocodeUseCase::class, null, ReverseGeocodeDefinition(0), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, GetCurrentLocationUseCase::class, null, CurrentLocationDefinition(0), factory, emptyList())))
                // This name qualifier sets the u0_2 singleton apart. Code resolving it must supply
                // the same "ADDRESS_LIVE_DATA" name, because an unqualified lookup of u0_2 does
                // not match this definition.
                val addressLiveDataQualifier = hh0.b_2.a("ADDRESS_LIVE_DATA")
                module.a(ch0.f_2(ah0.b_2(rootQualifier, u0_2::class, addressLiveDataQualifier, AddressLiveDataDefinition(0), singleton, emptyList())))
                // AddressServiceDefinition comes from app.shared and is built with 1 and 0, while
                // the location.di definitions here are built with zeros or with nothing.
                val serviceFactory = FactoryRegistrar.register(ah0.b_2(rootQualifier, AddressServiceImpl::class, null, AddressServiceDefinition(1, 0), factory, emptyList()), module)
                a2_2.b(ah0.e_2(module, serviceFactory), AddressService::class)
                val permissionFactory = FactoryRegistrar.register(ah0.b_2(rootQualifier, LocationPermissionCheckerImpl::class, null, LocationPermissionCheckerDefinition(0), factory, emptyList()), module)
                a2_2.b(ah0.e_2(module, permissionFactory), LocationPermissionChecker::class)
                module.a(ch0.a_2(ah0.b_2(rootQualifier, GetCompanyAddressesUseCase::class, null, GetCompanyAddressesDefinition(), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, SaveAddressUseCase::class, null, SaveAddressDefinition(), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, DeleteAddressUseCase::class, null, DeleteAddressDefinition(), factory, emptyList())))
                val companyRepositoryFactory = FactoryRegistrar.register(ah0.b_2(rootQualifier, CompanyAddressRepositoryImpl::class, null, CompanyAddressRepositoryDefinition(0, 0), factory, emptyList()), module)
                a2_2.b(ah0.e_2(module, companyRepositoryFactory), CompanyAddressRepository::class)
                val privateRepositoryFactory = FactoryRegistrar.register(ah0.b_2(rootQualifier, PrivateAddressRepositoryImpl::class, null, PrivateAddressRepositoryDefinition(), factory, emptyList()), module)
                a2_2.b(ah0.e_2(module, privateRepositoryFactory), PrivateAddressRepository::class)
                module.a(ch0.a_2(ah0.b_2(rootQualifier, EditAddressViewModel::class, null, EditAddressViewModelDefinition(), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, AddCompanyAddressViewModel::class, null, AddCompanyAddressViewModelDefinition(), factory, emptyList())))
                // Like the AddressCache one, the AddressListViewModel definition object is built
                // with argument 1 from a class outside location.di.
                module.a(ch0.a_2(ah0.b_2(rootQualifier, AddressListViewModel::class, null, androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.a_2(1), factory, emptyList())))
                module.a(ch0.a_2(ah0.b_2(rootQualifier, AddressMapViewModel::class, null, AddressMapViewModelDefinition(), factory, emptyList())))
                // AddressEventTracker is registered by r2_2.b with the module instead of through
                // module.a, and the returned value is ignored.
                r2_2.b(ah0.b_2(rootQualifier, AddressEventTracker::class, null, AddressEventTrackerDefinition(0), factory, emptyList()), module)
                return Unit
            }
            else -> return ConversationScreenKt.d(o as String)
        }
    }
}
