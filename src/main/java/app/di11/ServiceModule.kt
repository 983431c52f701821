/*
 * Registers Koin factories for a user-details updater and a user-info update view model on
 * whatever Module it is invoked with. Each request builds a new instance.
 */
package app.di11

import activation.update.UpdateUserDetailsBaseViewModel
import activation.update.UserInfoUpdateViewModel
import app.userdetails.AccountUserDetailsUpdater
import app.userdetails.UserDetailsUpdater
import org.koin.core.module.Module
import org.koin.dsl.bind

internal class ServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Factory gives a new updater per request.
        module.factory<UserDetailsUpdater> {
            // The single constructor argument is resolved by its type from the Koin graph when the
            // factory runs.
            AccountUserDetailsUpdater(get())
        }
        // The bind adds the base view-model type, so injecting either type yields a fresh instance
        // built from graph dependencies.
        module.factory<UserInfoUpdateViewModel> {
            UserInfoUpdateViewModel(
                userAuth = get(),
                userApi = get(),
                analyticsRepository = get(),
                preferencesStore = get(),
                ordersRepository = get(),
                logger = get(),
                dispatcherProvider = get()
            )
        } bind UpdateUserDetailsBaseViewModel::class
    }
}
