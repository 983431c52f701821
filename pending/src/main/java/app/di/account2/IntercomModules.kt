package app.di.account2

import io.intercom.android.sdk.views.compose.n_2
import org.koin.core.module.Module

// The module's definitions are registered by its declaration lambda
val module: Module = Module(false).also { n_2(1).invoke(it) }
