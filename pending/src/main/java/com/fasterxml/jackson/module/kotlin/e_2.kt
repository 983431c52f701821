/*
 * Runs one of three unrelated bodies, chosen by the integer a fixed at construction. Case 0 hands
 * a KotlinModule.Builder to ExtensionsKt.a. Case 1 fills a dependency-injection module with
 * tracking and logging beans. Every other value hands a ReplySuggestion to MessageListKt.d. Each
 * branch casts p1 to the type it expects, so pairing a code with the wrong argument throws
 * ClassCastException. Case 1 changes the module in place and returns Unit; the other branches
 * return whatever their target returns.
 */
package com.fasterxml.jackson.module.kotlin

import com.google.firebase.analytics.FirebaseAnalytics
import crashes.CrashReporter
import dibinding.SecondaryBindings
import didefinition.BeanDefinition
import didefinition.FactoryBinding
import didefinition.Kind
import app.di2.SingleInstanceFactory
import dimodule.ModuleDefinition
import diqualifier.QualifierFactory
import diregistry.ScopeRegistry
import diutil.SingleDefinitions
import firebasetracker.FirebaseTracker
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import app.logging2.Logger2
import app.analytics3.AnalyticsLogTree
import logging.AppLogger
import screens.ScreenTracker
import app.analytics2.AbstractValueAdapter
import tracking.AnalyticsTracker
import di3.AnalyticsDefinitions
import di3.AnalyticsWrapperDefinition
import trackingmodule.AppLoggerDefinition
import di3.CrashlyticsDefinition
import di3.FirebaseAnalyticsDefinition
import di3.ServiceDefinition

/**
 * Every invoke reads a, so an instance always runs the same branch.
 */
class e_2(@JvmField val a: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (a) {
      0 -> {
        return ExtensionsKt.a(p1 as KotlinModule.Builder)
      }
      1 -> {
        // Registers the tracking singletons and the named log trees in the module.
        val module: ModuleDefinition = (p1 as ModuleDefinition)
        val firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition(0)
        // All six beans below share this root scope qualifier and the Singleton kind.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        // The null qualifier and the empty list attach no name and no extra types to this bean.
        val firebaseAnalyticsBean =
          BeanDefinition(rootScopeQualifier, FirebaseAnalytics::class, null, firebaseAnalyticsDefinition,
            singleton, emptyList())
        module.add(SingleInstanceFactory(firebaseAnalyticsBean))

        val crashlyticsDefinition = CrashlyticsDefinition(0)
        val crashReporterBean =
          BeanDefinition(rootScopeQualifier, CrashReporter::class, null, crashlyticsDefinition,
            singleton, emptyList())
        module.add(SingleInstanceFactory(crashReporterBean))

        val firebaseTrackerQualifier = QualifierFactory.named("FirebaseTracker")
        val analyticsWrapperDefinition = AnalyticsWrapperDefinition()
        // Named beans go through SingleDefinitions.scoped, which is given the module itself. The
        // factory it returns is what FactoryBinding wraps below.
        val firebaseTrackerFactory = SingleDefinitions.scoped(
          BeanDefinition(rootScopeQualifier, FirebaseTracker::class, firebaseTrackerQualifier,
            analyticsWrapperDefinition, singleton, emptyList()),
          module
        )
        // AnalyticsTracker, AbstractValueAdapter and ScreenTracker are attached to the same
        // factory as the FirebaseTracker bean.
        SecondaryBindings.bindTypes(
          FactoryBinding(module, firebaseTrackerFactory),
          arrayOf(AnalyticsTracker::class, AbstractValueAdapter::class, ScreenTracker::class)
        )

        val appLoggerDefinition = AppLoggerDefinition(0)
        val appLoggerBean =
          BeanDefinition(rootScopeQualifier, AppLogger::class, null, appLoggerDefinition,
            singleton, emptyList())
        module.add(SingleInstanceFactory(appLoggerBean))

        val debugTreeQualifier = QualifierFactory.named("debug_tree")
        val debugTreeDefinition = ServiceDefinition(0)
        val debugTreeFactory = SingleDefinitions.scoped(
          BeanDefinition(rootScopeQualifier, Logger2.DefaultLogTree::class, debugTreeQualifier,
            debugTreeDefinition, singleton, emptyList()),
          module
        )
        // The debug tree and the production tree are both bound to Logger2.LogTree, so that type
        // gets two registrations here. The qualifiers debug_tree and production_tree tell them
        // apart.
        SecondaryBindings.bindType(FactoryBinding(module, debugTreeFactory), Logger2.LogTree::class)

        val productionTreeQualifier = QualifierFactory.named("production_tree")
        val productionTreeDefinition = AnalyticsDefinitions(0)
        val productionTreeFactory = SingleDefinitions.scoped(
          BeanDefinition(rootScopeQualifier, AnalyticsLogTree::class, productionTreeQualifier,
            productionTreeDefinition, singleton, emptyList()),
          module
        )
        SecondaryBindings.bindType(FactoryBinding(module, productionTreeFactory), Logger2.LogTree::class)
        // The block only changes the module, so it has no value to return.
        return Unit
      }
      else -> {
        // Any a other than 0 or 1 lands here, negative values included.
        return MessageListKt.d(p1 as ReplySuggestion)
      }
    }
  }
}
