/*
 * Contract for the two-step in-app review: first obtain a ReviewInfo, then pass it in to launch
 * the flow.
 */
package app.review

import androidx.fragment.app.FragmentActivity
import app.flowstate.UiResult
import com.google.android.play.core.review.ReviewInfo

interface InAppReviewManager {

	suspend fun requestReviewFlow(activity: FragmentActivity): Result<ReviewInfo>
	suspend fun launchReviewFlow(activity: FragmentActivity, reviewInfo: ReviewInfo): UiResult
}
