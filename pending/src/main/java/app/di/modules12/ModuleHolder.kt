package app.di.modules12

import io.intercom.android.sdk.m5.conversation.ui.components.h1_2
import org.koin.core.module.Module

/**
 * The module is built once, on first access to this object, and shared afterwards.
 */
object ModuleHolder {
    // The module's definitions are registered by the declaration lambda.
    val module: Module = Module().also { h1_2(1).invoke(it) }
}
