package app.config4

import app.chatpush.ChatInitializer
import app.chatpush.ChatPushInitializer
import feature.flags.JetFeatureManager
import org.koin.dsl.bind
import org.koin.dsl.module
import tokens.TokenStore

val appModule = module {

    // The initializers the application injects at start: the chat push set-up (on the saved push
    // token and Firebase messaging) and the feature manager, which evaluates the configuration.
    single<ChatInitializer> { ChatPushInitializer(get(), get()) }
    single { TokenStore() }
    single { JetFeatureManager(get()) } bind app.startup.ApplicationInitializer::class
}
