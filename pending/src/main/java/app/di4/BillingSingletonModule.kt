package app.di4

import additionalinformation.AdditionalInformationMapper
import billingcards.BillingCardsMapper
import billingdata.BillingLocalDataSource
import billingdata.BillingRemoteDataSource
import app.billing.repository.BillingRepository
import billingdomain.BillingBalanceUseCase
import billingdomain.BillingCardsUseCase
import billingdomain.BillingDetailsUseCase
import billingdomain.BillingHistoryUseCase
import billingdomain.BillingLimitsUseCase
import billingdomain.BillingPaymentUseCase
import billingdomain.BillingStatusUseCase
import billinglimits.LimitsDefinitions
import billingorders.BillingOrdersMapper
import billingpresentation.BillingFormatter
import billingpresentation.BillingNavigator
import billingsummary.BillingSummaryMapper
import billingtips.BillingTipsMapper
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import kotlin.coroutines.CoroutineContext

/**
 * [id] 0 registers the billing definitions in a Koin module;
 * any other [id] narrows a coroutine context element to a dispatcher.
 */
class BillingSingletonModule(val id: Int) : (Any?) -> Any? {

    /**
     * Definition generics are erased, so these casts always succeed here. A definition whose
     * result has the wrong type only fails later, when a consumer uses the resolved instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // When id is 0, p1 must be a Module, or this throws ClassCastException.
                val module = p1 as Module
                // The two data sources and the repository are singles, shared by everything that
                // resolves them. Every registration below is a factory, which builds a new
                // instance on each get.
                module.single(definition = LocalSourceDefinitions(0) as Definition<BillingLocalDataSource>)
                module.single(definition = RemoteSourceDefinitions(0) as Definition<BillingRemoteDataSource>)
                module.single(definition = ServiceDefinitions(0) as Definition<BillingRepository>)
                module.factory(definition = ViewModelDefinitions(0) as Definition<BillingFormatter>)
                module.factory(definition = DishSupport(0) as Definition<BillingDetailsUseCase>)
                module.factory(definition = CartDefinitions(0) as Definition<BillingStatusUseCase>)
                module.factory(
                    definition = androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.d_2(1)
                        as Definition<BillingCardsUseCase>
                )
                module.factory(definition = LimitsDefinitions(1, 0.toByte()) as Definition<BillingLimitsUseCase>)
                module.factory(definition = HistoryDefinitions(0) as Definition<BillingHistoryUseCase>)
                module.factory(definition = BalanceDefinitions(0) as Definition<BillingBalanceUseCase>)
                module.factory(definition = PaymentDefinitions(0) as Definition<BillingPaymentUseCase>)
                module.factory(definition = CardsDefinitions(0) as Definition<BillingCardsMapper>)
                module.factory(definition = OrdersDefinitions(0) as Definition<BillingOrdersMapper>)
                module.factory(definition = AdditionalInformationDefinitions(0) as Definition<AdditionalInformationMapper>)
                module.factory(definition = SummaryDefinitions(0) as Definition<BillingSummaryMapper>)
                module.factory(
                    definition = androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.d_2(1)
                        as Definition<BillingTipsMapper>
                )
                module.factory(definition = NavigatorDefinitions(0) as Definition<BillingNavigator>)
                // Registration returns Unit because the caller only needs the module to be filled
                // in.
                return Unit
            }
            else -> {
                // p1 may be null here. The safe cast returns null both for null and for any
                // element that is not a CoroutineDispatcher.
                val element = p1 as CoroutineContext.Element?
                return element as? CoroutineDispatcher
            }
        }
    }
}
