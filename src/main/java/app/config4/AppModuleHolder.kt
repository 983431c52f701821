package app.config4

import app.di7.backendUrl
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.cache.ValueCache
import app.chatpush.ChatInitializer
import app.chatpush.ChatPushInitializer
import app.config.reader.DataStoreConfigSource
import app.config.reader.DataStoreConfigurationWriter
import app.debug.DebugEnvironmentSettings
import app.features.RemoteFeatureManager
import app.rules.VariantEvaluator
import app.telemetry2.Analytics
import app.telemetry2.TelemetryEvent
import com.alvora.tbapp.features.account.modules.UserDataSource
import config.ConfigProvider
import config.EvaluationProperties
import config.FetcherProperties
import java.io.File
import config.Properties
import feature.flags.JetFeatureManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import tokens.TokenStore
import util.text.ConfigurationStore

val appModule = module {

    // The initializers the application injects at start: the chat push set-up (on the saved push
    // token and Firebase messaging) and the feature manager, which evaluates the configuration.
    single<ChatInitializer> { ChatPushInitializer(get(), get()) }
    single { TokenStore() }
    single { JetFeatureManager(get()) } bind app.startup.ApplicationInitializer::class

    // The feature configuration: read from the preferences store that a configuration writer fills
    // (the app has no bundled configuration; the writer fetches it, and a failed or missing read leaves the
    // defaults); variants are bucketed by the signed-in user's id. Telemetry has no collector here.
    single<ConfigProvider> {
        // The user is looked up only when a variant needs the id, not when the manager is built.
        val koinScope = this
        val context = androidContext()
        val store = ConfigurationStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("jet_fm_configuration") })
        // The configuration service of the QA-chosen environment; the "tbapp.backend" setting points it at the stand-in.
        val fetcher = FetcherProperties(get<DebugEnvironmentSettings>().getEnvironment().orEmpty(), File(context.cacheDir, "jet_fm"))
            .let { it.copy(baseUrl = backendUrl(it.baseUrl)) }
        RemoteFeatureManager(
            featureContext = Properties(
                restrictionsProviders = emptySet(),
                bundledProperties = null,
                fetcherProperties = fetcher,
                evaluationProperties = EvaluationProperties(userId = { koinScope.get<UserDataSource>().currentUser()?.encryptedID })
            ),
            localSource = null,
            remoteSource = DataStoreConfigSource(store, Dispatchers.IO),
            refreshTrigger = DataStoreConfigurationWriter(fetcher, store),
            overrideResolver = VariantEvaluator(),
            defaultProvider = ValueCache(),
            analytics = Analytics<TelemetryEvent>(
                enabled = false,
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
                tracker = null
            ),
            ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        )
    }
}
