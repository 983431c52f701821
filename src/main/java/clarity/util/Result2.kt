/*
 * ApiErrorResult and ErrorBodyResult extend SuccessResult, so matching SuccessResult accepts them.
 */
package clarity.util

import com.alvora.network.models.error.ErrorBody

sealed class Result {
   open class SuccessResult : Result()
   open class ApiErrorResult : SuccessResult()
   class RetryResult: Result()
   class ErrorBodyResult<out T>(val body: ErrorBody) : ApiErrorResult()
}
