package app.di

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import androidx.compose.runtime.r_2
import com.alvora.tbapp.R
import java.util.concurrent.TimeUnit
import location.search.UserAddressProvider
import network.dns.DnsResolver
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal._UtilJvmKt

/**
 * Id 0 builds a UserAddressProvider and id 1 draws with a composer. Any other id builds the
 * OkHttpClient, which takes its cache, interceptors and authenticator from scope.
 */
class HttpClientDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return UserAddressProvider(scope.get<AddressDataSource>(AddressDataSource::class, null, null))
            }
            1 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // Draws the bulleted list image unless the group can be skipped
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    a0.t1_2.a(d3.d_2.a(R.drawable.ic_bulleted_list_24dp, composer, 6), null, null, null,
                        null, 0.0f, null, composer, 56, 124)
                } else {
                    composer.H()
                }
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                val builder = OkHttpClient.Builder()
                // All four timeout settings below use 30 seconds. Two go through builder methods
                // and two through fields set from _UtilJvmKt.b, so any change must touch all four.
                val unit = TimeUnit.SECONDS
                // 30 second timeouts
                builder.a(30L, unit)
                builder.y = _UtilJvmKt.b(30L, unit)
                builder.c(30L, unit)
                builder.B = _UtilJvmKt.b(30L, unit)
                builder.cache(scope.a<Cache>(Cache::class, null, null))
                val dnsResolver = DnsResolver()
                // E is cleared only when the new resolver is not equal to the one already in m,
                // and this happens before m is replaced.
                if (dnsResolver != builder.m) {
                    builder.E = null
                }
                builder.m = dnsResolver
                builder.f = true
                // OkHttp chains interceptors in list order on the way out and in reverse on the
                // way back, so logging sees the request before the other nine act on it. Each one
                // is looked up by its qualifier string, which must match its registration exactly.
                val interceptors = builder.c
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("logging_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("jwt_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("auth_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("language_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("app_type_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("app_version_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("cooper_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("server_date_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("network_connectivity_interceptor"), null))
                interceptors.add(scope.a<Interceptor>(Interceptor::class, named("zscaler_interceptor"), null))
                builder.h = scope.a<Authenticator>(Authenticator::class, named("jwt_authenticator"), null)
                // OkHttpClient copies the builder's settings here, so later changes to builder do
                // not reach this client.
                return OkHttpClient(builder)
            }
        }
    }
}
