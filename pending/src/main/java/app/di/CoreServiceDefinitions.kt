package app.di

import address.repository.AddressDataSource
import app.location.usecase.AddressLoaderImpl
import app.state3.UiStateContract
import coroutines.CoroutineDispatchers
import jwt.AuthHeaderInterceptor
import store.AddressStore
import user.UserRepository2

/**
 * Id 0 builds AddressLoaderImpl, and every other id falls through to AuthHeaderInterceptor. p2 is
 * never read, and a p1 that is not a kh0.a_2 throws ClassCastException at the cast.
 */
class CoreServiceDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kh0.a_2
        return when (id) {
            0 -> AddressLoaderImpl(
                scope.a(AddressDataSource::class, null, null),
                scope.a(UserRepository2::class, null, null),
                scope.a(AddressStore::class, null, null),
                scope.a(CoroutineDispatchers::class, null, null)
            )
            else -> AuthHeaderInterceptor(scope.a(UiStateContract::class, null, null))
        }
    }
}
