package app.di9

import app.injection.ModuleDefinition
import app.sorting.SortableValue
import app.util.CompareUtil
import java.util.Comparator
import java.util.Map

/**
 * A Kotlin object builds this list once, on first access, so every entry is read at that moment.
 */
object ObjectRegistry {

    /**
     * Order is kept as written. Only the first entry is created here: a new ModuleDefinition built
     * with false, which AppModule fills before the list exists. The others are existing values
     * referenced as they are.
     */
    val items = listOf(
        ModuleDefinition(false).also { AppModule().invoke(it) },
        app.network.di.AppModules.module,
        app.di.modules5.AppModules.module,
        app.di.modules13.AppModules.modules,
        app.di3.AppModules.module,
        app.defaults2.SharedDefaults.defaults,
        app.network.BffModule.koinModule,
        di.modules3.ModuleHolder.module,
        app.koin.definitions.ModuleHolder.module,
        app.di5.KoinModules.koinModule,
        app.data.DataModule.module,
        app.sms.di.SmsModuleHolder.module,
        app.di11.ServiceModuleHolder.module,
        app.di.services.ServicesModule.module,
        app.modules.AppModule.appModule,
        app.di.modules10.AppModules.module,
        app.di.modules3.ModuleHolder.module,
        app.di.modules3.AppModule.module,
        app.di.AppModules.module,
        app.di.modules.AppModules.moduleDefinition,
        app.di13.AppModule.appModule,
        app.brateren.RestaurantDiModule.module,
        app.features.FeatureModules.module,
        app.di.features.ViewModelModules.module,
        app.networking.NetworkModule.module,
        di.modules.KoinModules.module,
        app.di.modules6.KoinModuleHolder.module,
        di2.DiModule.module,
        app.init.SharedInstanceHolder.instance,
        app.di6.AppModules.appModule,
        app.di.definitions.AppDefinitions.definitions,
        app.di.modules4.ModuleDefinitions.mapperConfig,
        app.storage.StorageModule.module,
        app.di.modules8.AppModule.module,
        app.defaults3.ConversationDefaults.defaultConfig,
        app.di8.ModuleHolder.module,
        app.di.modules12.ModuleHolder.module,
        app.di4.AppModules.module,
        app.di.modules11.AppModules.appModule,
        app.di.modules7.AppModuleHolder.appModule,
        account.di.AccountModuleHolder.module,
        app.di.core.CoreModules.module,
        di.modules2.DiModules.appModule,
        app.di12.AppModules.bffModule,
        app.services.ServiceModules.module,
        app.billing.di.PaymentModules.module,
        billing.di.BillingModule.module,
        app.config4.AppModuleHolder.module,
        app.screens.ScreenModules.module,
        app.di.modules2.AppModules.module,
        app.di.account2.IntercomModules.module,
        app.di.modules9.CoreModule.coreModule,
        app.di7.AppModules.appModule,
        app.location.UpdateModule.module,
        app.defaults.DefaultHolder.defaultInstance,
        app.tools.ToolsModule.module,
        app.di10.AppModule.module,
        app.di.account.AccountModule.module,
        app.billing.di.PaymentModules.module,
        app.account.di.AccountModule.accountModule,
    )

    // Orders map entries by the sort key of their values
    class EntryValueComparator<T> : Comparator<Any> {
        // Both arguments must be map entries whose values are SortableValue, or the casts throw
        // ClassCastException.
        override fun compare(a: Any, b: Any): Int {
            // Only the values' sort keys decide the order, through CompareUtil; the entry keys
            // play no part.
            return CompareUtil.compare(((a as Map.Entry<*,*>).value as SortableValue).sortKey, ((b as Map.Entry<*,*>).value as SortableValue).sortKey)
        }
    }
}
