/*
 * Koin module providing Firebase Analytics; androidContext requires Koin to have been started with
 * an Android context.
 */
package di3

import org.koin.core.module.Module
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val launcher: Module = module {
    // One instance per container.
    single<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidContext())
    }
}
