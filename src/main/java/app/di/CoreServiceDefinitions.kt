package app.di

import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import app.location.usecase.AddressLoaderImpl
import app.state3.UiStateContract
import coroutines.CoroutineDispatchers
import jwt.AuthHeaderInterceptor
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * Id 0 builds AddressLoaderImpl, and every other id falls through to AuthHeaderInterceptor. p2 is
 * never read, and a p1 that is not a Scope throws ClassCastException at the cast.
 */
class CoreServiceDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            0 -> AddressLoaderImpl(
                scope.get<AddressDataSource>(AddressDataSource::class, null, null),
                scope.get<UserRepository2>(UserRepository2::class, null, null),
                scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null),
                scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
            else -> AuthHeaderInterceptor(scope.get<UiStateContract>(UiStateContract::class, null, null))
        }
    }
}
