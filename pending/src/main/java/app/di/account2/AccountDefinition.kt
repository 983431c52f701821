package app.di.account2

import app.chat.ChatProvider
import app.state3.UiStateContract
import com.alvora.tbapp.features.account.modules.UserDataSource
import if0.h0_2
import org.koin.core.definition.Definition

/**
 * Builds a ChatProvider; the UiStateContract binding serves as its dispatcher provider.
 */
val accountDefinition: Definition<ChatProvider> = {
    ChatProvider(
        userDataSource = get<UserDataSource>(),
        dispatcherProvider = get<UiStateContract>(),
        coroutineScope = get<h0_2>()
    )
}
