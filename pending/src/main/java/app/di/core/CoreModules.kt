package app.di.core

import app.lambdas.o6_2
import org.koin.core.module.Module

// The module's definitions are registered by its declaration lambda
val module: Module = Module(false).also { o6_2(1).invoke(it) }
