package di3

import org.koin.core.module.Module
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import recentsearches.RecentSearchesInteractor

val launcher: Module = module {
    // One instance per container. The interactor below is rebuilt on every injection.
    single<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidContext())
    }
    factory {
        RecentSearchesInteractor(
            store = get()
        )
    }
}
