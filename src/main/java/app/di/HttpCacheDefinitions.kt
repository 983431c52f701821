/*
 * Chooses a product by id. Id 0 wraps the scope's BatchEmitter in a SnowplowEmitter, id 1 builds a
 * LanguageRepository from LanguageProvider, and any other id creates an OkHttp Cache in the
 * application's cache directory. p1 is cast to Scope before the when, so every id needs a Scope
 * argument.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import app.languages.LanguageProvider
import java.io.File
import languages.LanguageRepository
import location.search.SnowplowEmitter
import okhttp3.Cache
import telemetry.batching.BatchEmitter

class HttpCacheDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            0 -> {
                val tracker: BatchEmitter = scope.get<BatchEmitter>(BatchEmitter::class, null, null)
                SnowplowEmitter(tracker)
            }
            1 -> {
                val languageProvider: LanguageProvider = scope.get<LanguageProvider>(LanguageProvider::class, null, null)
                LanguageRepository(languageProvider)
            }
            else -> {
                // androidApplication() needs an Android context registered with Koin. Each call
                // makes a new Cache object over the same directory.
                val cacheDir: File = scope.androidApplication().cacheDir
                // 5 MiB HTTP cache in the app's cache directory
                Cache(cacheDir, 5242880L)
            }
        }
    }
}
