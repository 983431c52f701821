package app.di4

import org.koin.core.module.Module

object AppModules {
  @JvmField
  val `module` : Module = Module(false).apply {
      BillingSingletonModule(0).invoke(this)
  }
}
