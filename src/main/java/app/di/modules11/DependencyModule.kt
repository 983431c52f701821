/*
 * Registers payment use cases, payment flow sources, a view model definition and a click tracker
 * into the Koin module that AppModules passes in. Each binding is a root-scoped, unqualified
 * factory definition, so every resolution builds a new instance through its paired factory class
 * or lambda. Each binding is keyed by one primary type and lists no secondary types, so callers
 * must ask for exactly that type. The factories run only when a type is resolved, so the order of
 * registration here does not decide which dependencies are found.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.modules11

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import app.checkout.existingPaymentsViewModelDefinition
import app.di.account.RegistrationHelper
import app.payments.usecases.ActivePaymentsFlowProvider
import app.payments.usecases.BooleanFlowProvider
import app.payments.usecases.InactivePaymentsFlowProvider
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
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

/**
 * Implements the function type (Module) -> Unit, so an instance can be invoked directly on a
 * module, as AppModules does.
 */
class DependencyModule : (Module) -> Unit {
    override fun invoke(moduleDefinition: Module) {
        // _q("_root_") ties the definition to the root scope, and the null qualifier leaves it
        // unnamed. FactoryInstanceFactory creates a fresh PaymentAllocationUseCase on each get
        // instead of caching one.
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentsUpdater::class, null, QuadDependencyFactory(), Kind.Factory, emptyList())))
        // PaymentLookup's factory resolves PaymentsUpdateSource, which is bound below to
        // UpdatePaymentsUseCase, so each PaymentLookup gets its own new update source.
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentLookup::class, null, FiveDependencyFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentChangeHandler::class, null, FourDependencyFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentSplitter::class, null, FourDependencyServiceFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentRequestSender::class, null, TwoDependencyFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentsUpdateSource::class, null, ThreeDependencyFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentMutator::class, null, PairServiceFactory(), Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), PaymentsListSource::class, null, SingleDependencyFactory(), Kind.Factory, emptyList())))
        // The lambda runs with the resolving Scope as receiver, so get() takes its type from the
        // provider's constructor parameter.
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), InactivePaymentsFlowSource::class, null, { InactivePaymentsFlowProvider(get()) }, Kind.Factory, emptyList())))
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), ActivePaymentsFlowSource::class, null, { ActivePaymentsFlowProvider(get()) }, Kind.Factory, emptyList())))
        // BooleanFlowSource here is the payments repository's flag flow (BooleanFlowProvider), not
        // the order-polling one of app.order.usecases.
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), BooleanFlowSource::class, null, { BooleanFlowProvider(get()) }, Kind.Factory, emptyList())))
        // existingPaymentsViewModelDefinition is a ready-made definition from app.checkout, used
        // as is; a new instance is created on each resolution.
        moduleDefinition.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(_q("_root_"), ExistingPaymentsViewModelBase::class, null, existingPaymentsViewModelDefinition, Kind.Factory, emptyList())))
        // The click tracker is not indexed here; its definition is passed, with the module, to
        // RegistrationHelper.createAndRegister.
        RegistrationHelper.createAndRegister(BeanDefinition(_q("_root_"), ClickTracker::class, null, EmptyConstructorFactory(), Kind.Factory, emptyList()), moduleDefinition)
    }
}
