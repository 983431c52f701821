package app.restaurants.list

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import interactor.RestaurantListInteractor
import interactor.RestaurantListInteractorImpl
import local.RestaurantListLocalDataSource
import mapper.RestaurantListMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import remote.RestaurantListRemoteDataSource
import remote.RestaurantListRemoteService
import repository.RestaurantListRepository
import repository.RestaurantListRepositoryImpl
import usecase.RestaurantCarouselUseCase
import usecase.RestaurantFilterUseCase
import usecase.RestaurantListUseCase
import kotlin.math.roundToInt

/**
 * One function object whose behaviour is picked by id. The argument is cast to the type that id
 * expects, so a wrong pairing throws ClassCastException.
 */
class DispatchingLambda(private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Id 1 ignores its argument and does nothing.
            1 -> Unit
            // Id 0 adds a single error item to the lazy list it is given.
            0 -> {
                (p1 as LazyListScope).item(
                    content = ComposableLambdas.errorItem as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }
            2 -> {
                // Koin definitions of the restaurant list feature
                val module = p1 as Module
                // Each single definition shares one instance per Koin container. The factory
                // definitions below build a new instance on every lookup.
                module.single { RestaurantListRemoteService() }
                module.single { RestaurantListRemoteDataSource() }
                module.single { RestaurantListLocalDataSource() }
                // bind also registers the implementation under its interface, so lookups by
                // RestaurantListRepository resolve to it.
                module.single { RestaurantListRepositoryImpl() } bind RestaurantListRepository::class
                module.factory { RestaurantListUseCase() }
                module.factory { RestaurantCarouselUseCase() }
                module.factory { RestaurantFilterUseCase() }
                module.factory { RestaurantListMapper() }
                module.factory { RestaurantListInteractorImpl() } bind RestaurantListInteractor::class
                Unit
            }
            else -> {
                // Rounds an animated 2D vector to a whole-pixel offset
                val vector = p1 as AnimationVector2D
                // roundToInt rounds halves up, so (2.5, -1.4) becomes IntOffset(3, -1). A NaN
                // component throws.
                IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
        }
}
