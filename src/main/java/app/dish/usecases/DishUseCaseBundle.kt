/*
 * Implements DishOperationBundle over a DishDataSource and declares no members of its own.
 */
package app.dish.usecases

import app.coroutines.CoroutineDispatchers
import app.dish3.DishDataSource

class DishUseCaseBundle(
    private val repository: DishDataSource,
    dispatchers: CoroutineDispatchers
) : DishOperationBundle
