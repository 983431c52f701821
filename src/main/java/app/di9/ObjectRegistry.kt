/*
 * Gathers Koin module values from many packages into one ordered list and supplies a comparator
 * for map entries whose values carry a sort key. The list and the comparator are independent: the
 * list is only read, and nothing here sorts it. As a Kotlin object, the registry builds the list
 * once, on first access, by reading each listed module value.
 */
package app.di9

import app.sorting.SortableValue
import java.util.Comparator
import org.koin.core.module.Module

/**
 * Every entry is read when the object initializes, so a failure in any referenced module's
 * initializer surfaces on first access to the registry.
 */
object ObjectRegistry {

    /**
     * Order is kept as written. Every entry is an existing module value, referenced as it is.
     */
    val items: List<Module> = listOf(
        AppModule,
        app.network.di.AppModules.module,
        app.di.modules5.AppModules.module,
        app.di3.AppModules.module,
        app.defaults2.SharedDefaults.defaults,
        app.network.bffModule,
        app.koin.definitions.ModuleHolder.module,
        app.di5.registrationModule,
        di.ModuleRegistry.module,
        app.sms.di.SmsModuleHolder.module,
        app.di11.ServiceModuleHolder.module,
        app.di.services.ServicesModule,
        app.modules.appModule,
        app.di.modules10.koinModule,
        app.di.modules3.module,
        app.di.modules3.AppModule.module,
        app.di.AppModules,
        app.di.modules.AppModules.moduleDefinition,
        app.di13.AppModule.appModule,
        app.brateren.RestaurantDiModule,
        di.featureModule,
        app.di.features.module,
        di.modules.dineInModule,
        app.di.modules6.koinModule,
        di2.DiModule.module,
        app.di6.appModule,
        app.di.definitions.appDefinitions,
        app.di.modules4.ModuleDefinitions.mapperConfig,
        app.di.modules8.AppModule.module,
        app.di8.ModuleHolder.module,
        app.di.modules12.ModuleHolder.module,
        app.di4.AppModules.module,
        app.di.modules11.AppModules.appModule,
        app.di.modules7.AppModuleHolder.appModule,
        account.di.AccountModuleHolder.module,
        di.modules2.appModule,
        app.di12.bffModule,
        billing.di.billingModule,
        app.config4.appModule,
        app.home3.HomeNavigationFactory.definitions,
        app.home2.homeContractsModule,
        app.di.modules2.AppModules.module,
        app.di.account2.module,
        app.di.modules9.coreModule,
        app.di7.AppModules.appModule,
        app.location.updateModule,
        app.config5.AppConfig2.defaultConfig,
        app.tools.ToolsModule.module,
        app.di10.AppModule.module,
        app.di.account.AccountModule,
        app.account.di.accountModule,
        // Definitions kept in modules of their own.
        di3.app62,
        di3.definitionTwo,
        di3.definitionFour,
        di3.factory2,
        di3.appModule23,
        di3.init_compression2,
        di3.launcher,
        di3.module5,
        di3.service54,
        voucher.voucherModule,
    )

    // Orders map entries by the sort key of their values
    class EntryValueComparator<T> : Comparator<Any> {
        // Both arguments must be Map.Entry instances whose values are SortableValue; anything else
        // throws ClassCastException.
        override fun compare(a: Any, b: Any): Int {
            // Via compareValues, a null key sorts before any non-null key, so keys 3 and 7 give a
            // negative result, null and 5 give a negative result, and two nulls give zero.
            return compareValues(((a as Map.Entry<*,*>).value as SortableValue).sortKey as Comparable<Any>?, ((b as Map.Entry<*,*>).value as SortableValue).sortKey as Comparable<Any>?)
        }
    }
}
