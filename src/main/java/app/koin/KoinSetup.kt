/*
 * Configures a Koin application when invoked: binds the given application as the Android context,
 * logs only errors and loads the modules held in ObjectRegistry.items.
 */
package app.koin

import app.di9.ObjectRegistry
import com.alvora.tbapp.application.AlvoRaApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinSetup(private val application: AlvoRaApplication) : (KoinApplication) -> Unit {
  override fun invoke(koinApplication: KoinApplication) {
    koinApplication.androidContext(application)
    koinApplication.androidLogger(Level.ERROR)
    koinApplication.modules(ObjectRegistry.items)
  }
}
