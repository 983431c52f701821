package app.defaults3

import org.koin.core.module.Module
import io.intercom.android.sdk.m5.conversation.ui.q0_2

object ConversationDefaults {
    @JvmField
    val module: Module = run {
        // The declaration lambda fills the freshly created module
        val declaration = q0_2(2)
        val module = Module()
        declaration.invoke(module)
        module
    }
}
