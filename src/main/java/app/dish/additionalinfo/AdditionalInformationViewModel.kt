/*
 * Loads extra information for a dish through the injected ServiceContract and publishes progress
 * as ResultState on one MutableStateFlow. The flow moves from Loading to Failed with the cause, or
 * to Success with the data.
 */
package app.dish.additionalinfo

import app.flowstate.Result2 as Result
import app.flowstate.ResultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import service2.ServiceContract

class AdditionalInformationViewModel(
    private val repository: ServiceContract
) : BaseAdditionalInformationViewModel() {
    private val mutableState: MutableStateFlow<ResultState<Any?>> = MutableStateFlow(ResultState.Idle)

    override val state: MutableStateFlow<ResultState<Any?>> = mutableState

    override suspend fun loadAdditionalInformation(dishId: Int) {
        // Loading is set before the suspend call, so observers see it while load is still running.
        mutableState.update { ResultState.Loading }
        when (val result = repository.load(dishId)) {
            is Result.Failed -> {
                mutableState.update { ResultState.Failed(result.cause) }
            }
            is Result.Success<*> -> {
                mutableState.update { ResultState.Success(result.data) }
            }
        }
    }
}
