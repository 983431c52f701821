/*
 * Koin module sharing the Crashlytics instance, with crash collection switched on when it is first
 * resolved.
 */
package di3

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.dsl.module

val init_compression2 = module {
    single<FirebaseCrashlytics> {
        FirebaseCrashlytics.getInstance().apply { setCrashlyticsCollectionEnabled(true) }
    }
}
