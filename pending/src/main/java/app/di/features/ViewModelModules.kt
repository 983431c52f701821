package app.di.features

import io.intercom.android.sdk.identity.b_2
import org.koin.core.module.Module

// The module's definitions are registered by its declaration lambda
val module: Module = Module(false).also { b_2(2).invoke(it) }
