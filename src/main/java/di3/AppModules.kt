/*
 * Koin module registering one shared screen tracker, with its constructor arguments resolved by
 * Koin.
 */
package di3

import app.checkout3.FirebaseScreenTracker
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val appModule23 = module {
    singleOf(::FirebaseScreenTracker)
}
