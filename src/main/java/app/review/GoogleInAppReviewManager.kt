/*
 * Runs the Play in-app review in two suspend steps: fetch a ReviewInfo on the IO dispatcher, then
 * launch it on the main dispatcher. Both steps turn Play tasks into Result values through
 * awaitTask.
 */
package app.review

import androidx.fragment.app.FragmentActivity
import app.flowstate.UiResult
import app.lifecycle.CrashReporter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class GoogleInAppReviewManager(
	private val reviewManager: ReviewManager
) : InAppReviewManager {

	override suspend fun requestReviewFlow(activity: FragmentActivity): Result<ReviewInfo> = withContext(Dispatchers.IO) {
		// Without Play Services, no task is started and the caller receives a failure Result.
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
			awaitTask(reviewManager.requestReviewFlow())
		} else Result.failure(IllegalStateException("Google Play Services Unavailable"))
	}

	override suspend fun launchReviewFlow(activity: FragmentActivity, reviewInfo: ReviewInfo): UiResult = withContext(Dispatchers.Main) {
		val reviewTask = reviewManager.launchReviewFlow(activity, reviewInfo)
		awaitTask(reviewTask).onFailure { CrashReporter.logException(null, it) }

		// Loading is returned whether the flow succeeded or failed; failures are only logged.
		UiResult.Loading
	}

	/**
	 * Registers a TaskCompletionListener, which resumes this suspension with the task's Result.
	 */
	private suspend fun <T> awaitTask(task: Task<T>): Result<T> = suspendCancellableCoroutine { continuation ->
		task.addOnCompleteListener(TaskCompletionListener(continuation))
	}
}
