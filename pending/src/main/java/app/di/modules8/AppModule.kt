package app.di.modules8

import app.restaurants.list.DispatchingLambda
import org.koin.core.module.Module

object AppModule {
    /**
     * Passing false keeps the module's definitions lazy. DispatchingLambda(2) registers them.
     */
    val module = Module(false).also { DispatchingLambda(2).invoke(it) }
}
