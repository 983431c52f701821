/*
 * Abstract ViewModel contract: a ResultState flow, plus a suspend loader that takes a dish id.
 */
package app.dish.additionalinfo

import androidx.lifecycle.ViewModel
import app.flowstate.ResultState
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseAdditionalInformationViewModel: ViewModel() {
    abstract val state: MutableStateFlow<ResultState<Any?>>

    abstract suspend fun loadAdditionalInformation(dishId: Int)
}
