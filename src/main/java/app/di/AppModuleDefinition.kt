/*
 * Fills a Koin Module with factory definitions for the location and search types. Each one is
 * built as a BeanDefinition, wrapped in a FactoryInstanceFactory and indexed under its primary
 * class. When one of these classes is requested, Koin calls the matching definitions object's
 * invoke with the resolving scope. That object then pulls its own dependencies from the scope.
 * AppModules runs this once, on a fresh Module.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import app.location.usecase.UserAddressSaver
import location.search.EventEmitter
import location.search.LocationDependency
import location.search.LocationFlowSource
import location.search.LocationItemFetcher
import location.search.LocationRepositorySource
import location.search.LocationSelector
import location.search.ReverseGeocoder
import location.search.SearchStateSource
import location.search.UserAddressSource

/**
 * Registers nine location and search types with module, plus UserAddressSaver through
 * the same factory registration. Every registration passes a definitions object built with id 0, so only
 * the id 0 branch of each when runs for these types.
 */
class AppModuleDefinition : (Module) -> Unit {
    /**
     * Each block differs only in the class and the definitions object, so adding a type means
     * copying a block and choosing a definitions class whose id 0 branch builds a matching
     * instance.
     */
    override fun invoke(module: Module) {
        // The same scope qualifier value is passed to all ten definitions, so they all share one
        // scope.
        val root = _q("_root_")
        // Factory kind makes Koin call the definition lambda on every get, so each request gets a
        // new instance and nothing is cached.
        val factoryKind = Kind.Factory
        // The null qualifier and empty secondary type list mean the instance is found only by
        // exactly LocationFlowSource, not by a name or a supertype. ApiClientDefinitions(0)
        // answers with a LocationSourceAdapter over LocationModule.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    LocationFlowSource::class,
                    null,
                    ApiClientDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // DataSourceDefinitions(0) returns a LocationRepositoryHolder, so resolving
        // LocationRepositorySource also resolves AddressDataSource.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    LocationRepositorySource::class,
                    null,
                    DataSourceDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // HttpCacheDefinitions(0) wraps the scope's BatchEmitter in a SnowplowEmitter, so
        // BatchEmitter must be resolvable wherever EventEmitter is requested.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    EventEmitter::class,
                    null,
                    HttpCacheDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // RepositoryDefinitions(0) builds FetchLocationItemUseCase, which needs PlacesRepository
        // and CoroutineDispatchers from the same scope.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    LocationItemFetcher::class,
                    null,
                    RepositoryDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // ViewModelDefinitions(0) yields OnLocationSelectedUseCase from AddressDataSource and
        // CoroutineDispatchers.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    LocationSelector::class,
                    null,
                    ViewModelDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // MapDefinitions(0) returns a LocationDependencyHolder over LocationModule.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    LocationDependency::class,
                    null,
                    MapDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // FilterDefinitions(0) builds a SearchStateProvider from AddressRepository, not
        // AddressDataSource as most of the other entries use.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    SearchStateSource::class,
                    null,
                    FilterDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // HttpClientDefinitions(0) returns a UserAddressProvider. The client-building branch of
        // that class is not reached from here.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    UserAddressSource::class,
                    null,
                    HttpClientDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // JsonDefinitions(0) builds a ReverseGeocoderAdapter over LocationModule.
        module.indexPrimaryType(FactoryInstanceFactory(
                BeanDefinition(
                    root,
                    ReverseGeocoder::class,
                    null,
                    JsonDefinitions(0),
                    factoryKind,
                    emptyList()
                )
            )
        )
        // CoreServiceDefinitions(0) creates AddressLoaderImpl. Resolving UserAddressSaver
        // therefore pulls in four dependencies: AddressDataSource, UserRepository2,
        // ShoppingCartRepositoryApi and CoroutineDispatchers.
        module.indexPrimaryType(FactoryInstanceFactory(
            BeanDefinition(
                root,
                UserAddressSaver::class,
                null,
                CoreServiceDefinitions(0),
                factoryKind,
                emptyList()
            )
        ))
    }
}
