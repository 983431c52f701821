/*
 * Calls a callback until it returns a SuccessResult, allowing three attempts in all.
 */
package clarity.util

import android.os.OperationCanceledException

object RetryExecutor {
   private const val MAX_RETRY_COUNT = 3

   fun executeWithRetry(retryCallback: () -> Result): Result.SuccessResult {
      var retrialCount = 0
      while (retrialCount < MAX_RETRY_COUNT) {
         try {
            val result = retryCallback()
            when (result) {
               is Result.SuccessResult -> return result
               is Result.RetryResult -> retrialCount++
            }
         } catch (exception: Exception) {
            // Exceptions and RetryResults share one count: exception, RetryResult, exception
            // rethrows the second exception.
            retrialCount++
            if (retrialCount >= MAX_RETRY_COUNT) {
               throw exception
            }
         }
      }
      // Reached when every attempt asked for a retry
      throw OperationCanceledException("The retrial limit of $MAX_RETRY_COUNT has been exceeded!")
   }
}
