/*
 * Ends a suspended wait on a Play task: the continuation resumes with success carrying
 * task.result, or with a failure.
 */
package app.review

import app.extensions.resumeSafely
import app.lifecycle.CrashReporter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

// Delivers the task outcome as a Result instead of throwing into the coroutine.
internal class TaskCompletionListener<TResult>(
	private val continuation: CancellableContinuation<Result<TResult>>
) : OnCompleteListener<TResult> {

	override fun onComplete(task: Task<TResult>) {
		try {
			if (task.isSuccessful) {
				continuation.resumeSafely(Result.success(task.result))
			} else {
				// Only the message is kept, so the original exception type is lost.
				continuation.resumeSafely(Result.failure(Exception(task.exception?.message)))
			}
		} catch (exception: Exception) {
			// Errors from reading the task or resuming are logged, not rethrown.
			CrashReporter.logException(null, exception)
		}
	}
}
