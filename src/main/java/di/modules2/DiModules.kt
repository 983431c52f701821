/*
 * Koin module for the app layer; it holds no definitions, so it provides nothing to inject.
 */
package di.modules2

import retrofit2.Retrofit as RetrofitClient

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

internal val appModule: Module = module {

}
