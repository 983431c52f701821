package app.flowstate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

sealed class UiResult {

  /**
   * Represents a state where an UI operation is loading.
   */
  object Loading : UiResult()

  /**
   * Represents a state where an UI operation has failed.
   * @param cause The reason of the failure.
   */
  data class Failed(val cause: ErrorCause) : UiResult()
}

/**
 * Emits Loading first, then the mapped state. If block throws, Loading stays last.
 */
suspend fun <T> FlowCollector<ResultState<T>>.loadResult(block: suspend () -> Result<T>): Result<T> {
  emit(ResultState.Loading)
  val result = block()
  val state = result.toUiResult()
  emit(state)
  return result
}

/**
 * Sets value instead of emitting; collectors may miss Loading when block finishes fast.
 */
suspend fun <T> MutableStateFlow<ResultState<T>>.loadResult(block: suspend () -> Result<T>): Result<T> {
  value = ResultState.Loading
  val result = block()
  val state = result.toUiResult()
  value = state
  return result
}

fun <R> Result<R>.toUiResult(): ResultState<R> = when (this) {
  is Result.Success -> ResultState.Success(value)
  is Result.Failure -> ResultState.Failed(cause)
}
