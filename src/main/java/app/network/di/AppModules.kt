/*
 * Builds the network Koin module once, when this object first loads, by running NetworkModule's
 * registrations into a new Module, and sends OkHttp log lines to Logger2 as warnings.
 */
package app.network.di

import app.logging2.Logger2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module

object AppModules {

	val module: Module

	init {
		val declaration = NetworkModule()
		val networkModule = Module(false)
		declaration.invoke(networkModule)
		module = networkModule
	}

	class OkHttpLoggerAdapter : HttpLoggingInterceptor.Logger {
		override fun log(message: String) {
			Logger2.logWarning(message)
		}
	}
}
