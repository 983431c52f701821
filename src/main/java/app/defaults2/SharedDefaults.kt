/*
 * Koin module registering one shared AppCoroutineThreadPool instance, bound to the
 * CoroutineThreads interface type.
 */
package app.defaults2

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

object SharedDefaults {
    val defaults = module {
        singleOf(::AppCoroutineThreadPool).bind<app.defaults.CoroutineThreads>()
    }
}
