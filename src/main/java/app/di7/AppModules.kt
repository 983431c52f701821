package app.di7

import api.ApiRepository
import app.draggable.ClientDefinitions
import app.draggable.ServicesDefinitions
import push.azure.AzurePushRegistrationModule
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import notifications.RegistrationRepository
import sync.AccountSync

@Suppress("UNCHECKED_CAST")
object AppModules {
    val appModule: Module = module {
        // Definition objects share Definition's Function2 shape, so these casts hold; the index
        // picks what each builds.
        single<FirebaseMessaging>(definition = ServicesDefinitions(1) as Definition<FirebaseMessaging>)

        // ApiClientFactory(0) looks this up by the same "AZURE" qualifier.
        single<AzurePushRegistrationModule>(
            named("AZURE"),
            definition = ClientDefinitions(1) as Definition<AzurePushRegistrationModule>
        ) bind RegistrationRepository::class

        // Bound as RegistrationRepository too, so every unqualified lookup below gets this one instance.
        single<ApiRepository>(definition = ApiClientFactory(0) as Definition<ApiRepository>) bind RegistrationRepository::class

        factory<AccountSync>(definition = RepositoryFactory(0) as Definition<AccountSync>)
    }
}
