package app.flowstate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

sealed class UiResult {

  /**
   * Represents a state where an UI operation is loading.
   */
  object Loading : UiResult()

  /**
   * Represents a state where an UI operation has completed.
   */
  object Success : UiResult()

  /**
   * Represents a state where an UI operation has failed.
   * @param cause The reason of the failure.
   */
  data class Failed(val cause: ErrorCause) : UiResult()
}

/**
 * Emits Loading first, then the mapped state. If block throws, Loading stays last.
 */
suspend fun <T> FlowCollector<ResultState<T>>.loadResult(block: suspend () -> Result2<T>): Result2<T> {
  emit(ResultState.Loading)
  val result = block()
  val state = result.toUiResult()
  emit(state)
  return result
}

/**
 * Sets value instead of emitting; collectors may miss Loading when block finishes fast.
 */
suspend fun <T> MutableStateFlow<ResultState<T>>.loadResult(block: suspend () -> Result2<T>): Result2<T> {
  value = ResultState.Loading
  val result = block()
  val state = result.toUiResult()
  value = state
  return result
}

fun <R> Result2<R>.toUiResult(): ResultState<R> = when (this) {
  is Result2.Success -> ResultState.Success(data)
  is Result2.Failed -> ResultState.Failed(cause)
}
