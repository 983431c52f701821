package di3

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.dsl.module
import recentsearches.RecentSearchesRepository

val init_compression2 = module {
    factory<RecentSearchesRepository> { RecentSearchesRepository(store = get()) }
    single<FirebaseCrashlytics> {
        // Collection is switched on when this instance is first created.
        FirebaseCrashlytics.getInstance().apply { setCrashlyticsCollectionEnabled(true) }
    }
}
