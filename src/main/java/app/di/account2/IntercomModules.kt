package app.di.account2

import app.chat.ChatProvider
import org.koin.core.module.Module
import org.koin.dsl.module

// The chat (Intercom) provider, one for the whole app.
val module: Module = module {
    single<ChatProvider>(definition = accountDefinition)
}
