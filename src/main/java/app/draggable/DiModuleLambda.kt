/*
 * Runs one of four fixed actions picked by the type code. Code 1 fills a Koin module with
 * definitions. Each definition calls a factory object with the scope and parameters and casts the
 * result to the declared type. Two of these definitions are singletons; the rest are factories
 * that build a new instance on each request. Codes 0, 2 and all other values only cast their
 * argument and then return Unit, true and Unit respectively.
 */
package app.draggable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.di.modules.ServiceAndActivityFactory
import app.di.modules.ListItemsFactory
import app.di.modules.OptionListFactory
import app.di.modules.PresenterFactory
import app.di.modules.ItemFactory
import app.di.modules.CachedPresenterFactory
import app.di.modules.ViewModelFactory
import app.di.modules.ComposableFactory
import app.di.modules.DataListFactory
import app.restaurant.api.RestaurantApi2
import app.brateren.GalneToStore
import app.brateren.GalneToController
import app.brateren.RestaurantInfoBuilder
import app.graph.sheet.ActiveFenteNoHandler
import fenteno.ActiveFenteNoMapper
import app.network.di.ClusterFactory
import app.order.presenter.ActiveOrderBannersPresenter
import app.di.account.RegistrationHelper
import app.actions.ServiceHolder
import app.actions.AddressAction
import app.actions.ProgressStateSource
import delegates.FlowSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

internal class DiModuleLambda(private val type: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                // A wrong argument type throws ClassCastException from the cast.
                value as SemanticsPropertyReceiver
                return Unit
            }

            1 -> {
                val module = value as Module
                // single keeps one instance per Koin application, created on first request.
                module.single<RestaurantApi2> { ServiceAndActivityFactory(0)(this, it) as RestaurantApi2 }
                // factory builds a new instance on every resolution, so callers never share one.
                module.factory<RestaurantInfoBuilder> { ListItemsFactory(0)(this, it) as RestaurantInfoBuilder }
                // Callers must ask with the ACTIVE_ORDERS_MAPPER qualifier; the same definition
                // also resolves as ActiveFenteNoHandler.
                module.factory<ActiveFenteNoMapper>(
                    named("ACTIVE_ORDERS_MAPPER")
                ) { OptionListFactory(0)(this, it) as ActiveFenteNoMapper } bind ActiveFenteNoHandler::class
                module.factory<ActiveOrderBannersPresenter> { PresenterFactory()(this, it) as ActiveOrderBannersPresenter }
                module.factory<ServiceHolder> { ItemFactory(0)(this, it) as ServiceHolder }
                module.factory<AddressAction> { CachedPresenterFactory()(this, it) as AddressAction }
                module.factory<FlowSource> { ViewModelFactory(0)(this, it) as FlowSource }
                module.factory<ProgressStateSource> { ComposableFactory(0)(this, it) as ProgressStateSource }
                // One store instance also answers requests for GalneToController, so both see
                // the same object.
                module.single<GalneToStore> { DataListFactory(0)(this, it) as GalneToStore } bind GalneToController::class
                return Unit
            }

            2 -> {
                // Code 2 returns true for any FlowSource.
                value as FlowSource
                return true
            }

            else -> {
                // Every code other than 0, 1 or 2 lands here, negative codes included.
                value as Function1<*, *>
                return Unit
            }
        }
    }
}
