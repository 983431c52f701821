/*
 * Stores the cutlery choice through OrderRepository inside runUseCase. If that call returns
 * normally, the block's result is UiResult.Loading.
 */
package checkout2

import app.extensions.runUseCase
import app.flowstate.UiResult
import order.repository.coroutines.OrderRepository

internal class SetCutleryNeedUseCaseImpl(
    private val cutleryRepo: OrderRepository
) : SetCutleryNeedAction {
    override suspend fun invoke(needCutlery: Boolean) = runUseCase {
        cutleryRepo.setCutleryNeeded(needCutlery)
        UiResult.Loading
    }
}
