/*
 * Exposes a Koin module whose definition block declares no bindings.
 */
package app.di13

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val appModule: Module = module {

    }
}
