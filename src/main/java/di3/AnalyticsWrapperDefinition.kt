/*
 * Koin module giving one shared screen tracker, built from the injected analytics instance.
 */
package di3

import app.checkout3.FirebaseScreenTracker
import org.koin.dsl.module

val factory2 = module {
    single { FirebaseScreenTracker(firebaseAnalytics = get()) }
}
