@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di.jackson

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory

/**
 * Lazily resolves Jackson's [ObjectMapper] and [TypeFactory] from the component's own scope, or
 * from the root scope when it has none.
 */
open class JacksonKoinComponent : KoinComponent {
    /**
     * Resolved once, on first access; the synchronized lazy makes concurrent first readers wait
     * and share the same instance.
     */
    val objectMapper: ObjectMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get<ObjectMapper>(ObjectMapper::class, null, null)
    }

    val typeFactory: TypeFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get<TypeFactory>(TypeFactory::class, null, null)
    }

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()
}
