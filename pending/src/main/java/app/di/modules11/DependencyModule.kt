package app.di.modules11

import app.checkout.AddressComposables
import app.checkout.ContentLambda
import app.checkout.ViewModelFactories
import app.compose2.KoinDefinitionRegistry
import app.login.InactivePaymentsFlowFactory
import app.payments.usecases.ActivePaymentsFlowSource
import app.payments.usecases.BooleanFlowSource
import app.payments.usecases.InactivePaymentsFlowSource
import app.payments.usecases.PaymentChangeHandler
import app.payments.usecases.PaymentLookup
import app.payments.usecases.PaymentMutator
import app.payments.usecases.PaymentRequestSender
import app.payments.usecases.PaymentSplitter
import app.payments.usecases.PaymentsListSource
import app.payments.usecases.PaymentsUpdateSource
import app.payments.usecases.PaymentsUpdater
import analytics.firebase.ClickTracker
import flows.ActivePaymentsFlowFactory
import payments.PaymentsViewModel
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

/**
 * Payments bindings: each type maps to the factory class that builds it, so a constructor change
 * means editing that factory.
 */
class DependencyModule : (eh0.a_2) -> Unit {
    override fun invoke(moduleDefinition: eh0.a_2) {
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentsUpdater::class, null, QuadDependencyFactory(), ah0.d_2.Factory, emptyList())))
        // This factory resolves PaymentsUpdateSource, so that binding below must stay registered
        // in the same graph.
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentLookup::class, null, FiveDependencyFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentChangeHandler::class, null, FourDependencyFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentSplitter::class, null, FourDependencyServiceFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentRequestSender::class, null, TwoDependencyFactory(), ah0.d_2.Factory, emptyList())))
        // Also consumed by the PaymentLookup factory above, not only by direct callers.
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentsUpdateSource::class, null, ThreeDependencyFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentMutator::class, null, PairServiceFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentsListSource::class, null, SingleDependencyFactory(), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, InactivePaymentsFlowSource::class, null, InactivePaymentsFlowFactory(1), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, ActivePaymentsFlowSource::class, null, ActivePaymentsFlowFactory(2), ah0.d_2.Factory, emptyList())))
        // The argument to AddressComposables selects which instance it builds; BooleanFlowSource
        // depends on that exact value.
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, BooleanFlowSource::class, null, AddressComposables(2), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, ExistingPaymentsViewModelBase::class, null, ViewModelFactories(2), ah0.d_2.Factory, emptyList())))
        moduleDefinition.a(ch0.a_2(ah0.b_2(ih0.c_2.e, PaymentsViewModel::class, null, ContentLambda(1), ah0.d_2.Factory, emptyList())))
        // ClickTracker goes through KoinDefinitionRegistry.registerFactory rather than
        // moduleDefinition.a like the others.
        KoinDefinitionRegistry.registerFactory(ah0.b_2(ih0.c_2.e, ClickTracker::class, null, EmptyConstructorFactory(), ah0.d_2.Factory, emptyList()), moduleDefinition)
    }
}
