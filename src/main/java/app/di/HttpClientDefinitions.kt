/*
 * Chooses what to build by id. Id 0 gives a UserAddressProvider over AddressDataSource, id 1 runs
 * a Compose body that draws an image, and any other id builds a configured OkHttpClient. p1 is a
 * Scope for 0 and for the client branch but a Composer for 1, where p2 carries an Int mask. The
 * client branch needs a Cache, ten named Interceptors and a named Authenticator in the scope; if
 * any of them cannot be resolved, get throws and no client is built.
 */
package app.di

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R
import java.util.concurrent.TimeUnit
import location.search.UserAddressProvider
import network.dns.DnsResolver
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpClientDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return UserAddressProvider(scope.get<AddressDataSource>(AddressDataSource::class, null, null))
            }
            1 -> {
                val composer = p1 as Composer
                // Only when the mask's low two bits equal 2 and the composer is skipping is
                // drawing skipped. For example, changed = 6 gives 6 and 3 = 2, so it skips if
                // composer.skipping is true, while changed = 0 always draws.
                val changed = p2 as Int
                // Draws the bulleted list image unless the group can be skipped
                if ((changed and 3) != 2 || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    (@Composable { Image(painterResource(R.drawable.ic_bulleted_list_24dp), null) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Jumps past this group's recorded content, so the image emitted earlier stays
                    // without the body running again.
                    composer.skipToGroupEnd()
                }
                // The caller gets Unit because the function type's return is Any?, and only the
                // side effect on the composer matters.
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                val builder = OkHttpClient.Builder()
                // All four timeout settings below use 30 seconds, so any change must touch all
                // four.
                val unit = TimeUnit.SECONDS
                // 30 second timeouts
                builder.connectTimeout(30L, unit)
                // The call timeout limits the whole call, so it can end a request even when
                // connect, read and write each stay under their own 30 seconds.
                builder.callTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, unit)
                // Resolves a Cache by type with no qualifier. HttpCacheDefinitions' fallback
                // branch is one builder that returns a Cache.
                builder.cache(scope.get<Cache>(Cache::class, null, null))
                val dnsResolver = DnsResolver()
                // The builder drops its cached routes when the resolver differs from the one it
                // held before.
                builder.dns(dnsResolver)
                // Lets OkHttp retry some connection-level failures by itself before the failure
                // reaches the caller.
                builder.retryOnConnectionFailure(true)
                // interceptors() is the builder's own list, so each add appends in place. OkHttp
                // runs application interceptors in list order, so the order of the adds below sets
                // the order in which the ten interceptors see each request.
                val interceptors = builder.interceptors()
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("logging_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("jwt_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("auth_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("language_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("app_type_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("app_version_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("cooper_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("server_date_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("network_connectivity_interceptor"), null))
                interceptors.add(scope.get<Interceptor>(Interceptor::class, named("zscaler_interceptor"), null))
                // OkHttp calls the authenticator when a response asks for authentication, such as
                // a 401, so it can supply a retried request with new credentials.
                builder.authenticator(scope.get<Authenticator>(Authenticator::class, named("jwt_authenticator"), null))
                // build() takes all settings made above. Each invoke returns a new client.
                return builder.build()
            }
        }
    }
}
