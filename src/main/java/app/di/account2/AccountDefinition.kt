package app.di.account2

import kotlinx.coroutines.CoroutineScope
import app.chat.ChatProvider
import app.state3.UiStateContract
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.definition.Definition

/**
 * Builds a ChatProvider from the user data source, the session token state and the app scope.
 */
val accountDefinition: Definition<ChatProvider> = {
    ChatProvider(
        accountModule = get<UserDataSource>(),
        userRepository = get<UiStateContract>(),
        scope = get<CoroutineScope>()
    )
}
