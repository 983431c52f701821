package app.defaults3

import eh0.a_2
import io.intercom.android.sdk.m5.conversation.ui.q0_2

object ConversationDefaults {
    @JvmField
    val module: a_2 = run {
        // The declaration lambda fills the freshly created module
        val declaration = q0_2(2)
        val module = a_2(0)
        declaration.invoke(module)
        module
    }
}
