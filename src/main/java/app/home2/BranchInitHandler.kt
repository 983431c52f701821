/*
 * Handles the Branch SDK's init callback for the home activity. An error, a missing link object or
 * unfinished onboarding falls back to the activity's own deep link handling. Otherwise the
 * canonical URL is stored as pendingUrl and the link properties are handed on.
 */
package app.home2

import android.util.Log
import com.alvora.tbapp.features.home.HomeNavigationActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class BranchInitHandler(activity: HomeNavigationActivity) : Branch.BranchUniversalReferralInitListener {
    private val activity = activity

    override fun onInitFinished(branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, referrableError: BranchError?) {
        if (referrableError != null) {
            Log.e("BranchSDK_Tester", "branch init failed. Caused by -${referrableError.message}")
            activity.handleDeepLinkIntent()
            return
        }
        Log.d("BranchSDK_Tester", "branch init complete!")
        if (branchUniversalObject == null || !activity.onBoardingCompleted) {
            activity.handleDeepLinkIntent()
        } else {
            activity.pendingUrl = branchUniversalObject.canonicalUrl
            activity.handleBranchProperties(linkProperties)
        }
        if (!activity.onBoardingCompleted) {
            // Before onboarding, a deferred link's canonical URL is read from the first referring
            // params and saved for later. An empty value leaves the preference as it was.
            val deferredClickedLink: String = Branch.getInstance().firstReferringParams.optString("\$canonical_url", "")
            if (deferredClickedLink.length > 0) {
                activity.deferredClickedLinkPref = deferredClickedLink
            }
        }
    }
}
