/*
 * Sets up process-wide services at launch. Shared preferences and the saved locale are bound
 * before the base context is attached. onCreate then starts the dependency container, registers
 * logging and analytics sinks unless running under Robolectric, and runs the injected
 * initializers. The class is also Coil's image loader factory. A process lifecycle observer flips
 * inBackground and stores the time the app went to the background, so that a later start can raise
 * a refresh flag after more than ten minutes away.
 */
package com.alvora.tbapp.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.chatpush.ChatInitializer
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.annotation.ExperimentalCoilApi
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.google.android.gms.maps.MapsInitializer
import config.SdkConfig
import app.koin.KoinSetup
import com.facebook.appevents.AppEventsLogger
import handlers.DefaultHandler
import io.branch.referral.Branch
import localization.LocaleManager
import app.logging2.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import preferences.PreferenceStore
import app.initialization.ApplicationInitializer
import app.branch.tracking.BranchEventTracker
import app.tracking.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker

class AlvoRaApplication : Application(), KoinComponent, ImageLoaderFactory {
    companion object {
        const val FLAG_NONE: Int = 0
    }

    /**
     * These initializers are resolved lazily through Koin, so they must not be read before
     * startKoin runs in onCreate. They are first read at the end of onCreate.
     */
    private val startupInitializer by inject<ApplicationInitializer>()
    private val chatInitializer by inject<ChatInitializer>()
    /**
     * Written fully qualified because it shares its simple name with the imported
     * ApplicationInitializer type, which comes from another package.
     */
    private val serviceInitializer by inject<app.startup.ApplicationInitializer>()

    // Set while the app is in the background
    @Volatile
    var inBackground: Boolean = false
    /**
     * Coil calls this to build the app-wide loader. The disk cache lives in an image_cache folder
     * under cacheDir. Because respectCacheHeaders is false, images are cached and served
     * regardless of HTTP cache headers.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    /**
     * This runs before onCreate, so Koin is not started yet. PreferenceStore is bound here
     * directly so that it is usable before any other startup code runs.
     */
    override fun attachBaseContext(base: Context) {
        val preferences: SharedPreferences = base.getSharedPreferences(
            "app_persistent_data", MODE_PRIVATE
        )
        PreferenceStore.sharedPreferences = preferences
        // One editor is kept and shared. Writes made through it are persisted when commit is
        // called, as the lifecycle observer below does.
        PreferenceStore.editor = preferences.edit()
        super.attachBaseContext(LocaleManager.withLocale(base, LocaleManager.language))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the app locale after a system configuration change.
        LocaleManager.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Start Koin
        startKoin(KoinSetup(this))

        Branch.enableLogging()
        // The Branch instance is set up before BranchEventTracker is registered with the
        // dispatcher below.
        Branch.getAutoInstance(applicationContext)

        // Logging and tracking are skipped under Robolectric
        if ("robolectric" != Build.FINGERPRINT) {
            // This lookup resolves a qualified Koin binding, so it needs the startKoin call above.
            Logger2.logTrees.add(get<Logger2.LogTree>(named("production_tree")))
            // Init analytics tracking service
            AnalyticsDispatcher.register(get<AnalyticsTracker>(named("FirebaseTracker")))
            AnalyticsDispatcher.register(
                BranchEventTracker(
                    this
                )
            )
            AppEventsLogger.activateApp(this, null)
            SdkConfig().apply {
                handler = DefaultHandler()
                enabled = true
            }
        }
        // Runs after the tracking setup, so the work it starts can already report analytics.
        startupInitializer.initialize(this@AlvoRaApplication)
        MapsInitializer.initialize(this)

        //Init chatInitializer
        chatInitializer.initialize(this)

        serviceInitializer.initialize(this)
        // ProcessLifecycleOwner reports onStart when the first activity starts. It reports onStop
        // shortly after the last activity stops, so these callbacks track the whole app rather
        // than any single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /**
     * Observes the process lifecycle on behalf of the given application instance.
     */
    class AppLifecycleObserver(val app: AlvoRaApplication) : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            (app.applicationContext as? AlvoRaApplication)?.apply {
                inBackground = true
            }
            // commit writes synchronously, so the timestamp is on disk even if the process is
            // later killed in the background.
            PreferenceStore.PreferenceEditor.putLongValue(
                "app_went_to_background",
                System.currentTimeMillis()
            )

            PreferenceStore.PreferenceEditor.commit()
        }

        override fun onStart(owner: LifecycleOwner) {
            (app.applicationContext as? AlvoRaApplication)?.apply {
                inBackground = false
            }
            // Example: backgrounded at time T and started again at T plus 11 minutes gives 660000
            // ms, which is more than 600000, so the flag is set; at T plus 5 minutes it is not.
            // With no stored time the default is 0, so the difference is the whole clock value and
            // the flag is set.
            if ((System.currentTimeMillis() - PreferenceStore.read(
                    "app_went_to_background",
                    0L
                ) as Long > 10 * 60 * 1000/*10 mins*/)
            ) {
                // This observer only ever sets the flag to true and never resets it.
                PreferenceStore.PreferenceEditor.putBooleanValue("app_should_refresh", true)
                PreferenceStore.PreferenceEditor.commit()
            }
        }

        /**
         * The opt-in is required because the cache access below is marked experimental in Coil.
         */
        @OptIn(ExperimentalCoilApi::class)
        override fun onDestroy(owner: LifecycleOwner) {
            (app.applicationContext as? AlvoRaApplication)?.apply {
                inBackground = false
            }
            ImageLoader.Builder(app).build().memoryCache?.clear()
            ImageLoader.Builder(app).build().diskCache?.clear()
            ImageLoader.Builder(app).build().shutdown()
        }
    }
}
