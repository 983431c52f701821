package app.di11

import activation.update.UpdateUserDetailsBaseViewModel
import activation.update.UserInfoUpdateViewModel
import app.userdetails.UserDetailsUpdater
import org.koin.core.module.Module
import org.koin.dsl.bind

internal class ServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Factory gives a new updater per request. Dependencies resolved with getOrNull may be
        // absent, and getAll passes every registered tracker, or an empty list if none exist.
        module.factory<UserDetailsUpdater> {
            UserDetailsUpdater(
                accountRepository = get(),
                customerPoint = get(),
                accountRequirements = getOrNull(),
                coroutineDispatchers = get(),
                storageRepository = get(),
                featureSessionManager = getOrNull(),
                userFlowHandler = get(),
                eventTrackers = getAll(),
                fcmListenersNotifier = getOrNull(),
                analyticsTracker = get()
            )
        }
        // Bound to UpdateUserDetailsBaseViewModel as well, so lookups by the base type get this
        // class, a new instance each time.
        module.factory<UserInfoUpdateViewModel> {
            UserInfoUpdateViewModel(
                userDetailsUpdater = get(),
                accountRepository = get(),
                customerPoint = get(),
                verifyUser = get()
            )
        } bind UpdateUserDetailsBaseViewModel::class
    }
}
