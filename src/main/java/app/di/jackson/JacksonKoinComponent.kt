@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di.jackson

import org.koin.core.Koin
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory

/**
 * Lazily resolves Jackson's [ObjectMapper] and [TypeFactory] from the component's own scope, or
 * from the root scope when it has none.
 */
open class JacksonKoinComponent : yg0.a_2 {
    /**
     * Resolved once, on first access; the synchronized lazy makes concurrent first readers wait
     * and share the same instance.
     */
    val objectMapper: ObjectMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is yg0.b_2) g() else M0().scopeRegistry.rootScope).get<ObjectMapper>(ObjectMapper::class, null, null)
    }

    val typeFactory: TypeFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is yg0.b_2) g() else M0().scopeRegistry.rootScope).get<TypeFactory>(TypeFactory::class, null, null)
    }

    override fun M0(): Koin = org.koin.core.context.GlobalContext.get()
}
