/*
 * Records the activity's ready flag and, when it becomes true, drains the activity's pending
 * deep-link state in a fixed order. The notification intent comes first, then the deferred clicked
 * link, then each typed pending link, which is handed to locationViewModel or to navigation.
 * Fields that are reset here are set to null after handling, so a later true emission does not
 * replay them.
 */
package app.home2

import com.alvora.tbapp.features.home.HomeNavigationActivity

/**
 * Stores the activity's ready state and, once ready, handles the deferred
 * link and every pending deep link.
 */
internal class DeepLinkFlushCollector(private val activity: HomeNavigationActivity) {

    suspend fun emit(readyState: Boolean) {
        // The flag is stored before the check, so a false emission records the not-ready state and
        // does nothing else.
        activity.ready = readyState
        if (readyState) {
            // The push that opened Home is handled here or in processPendingDeepLinks, whichever
            // comes first, and then dropped from the intent.
            activity.handleNotificationIntent(activity.intent)
            // After this, later ready emissions still call handleNotificationIntent, but with an
            // intent that no longer carries the push extra.
            activity.intent.removeExtra("push")
            // If pendingUrl already equals the deferred link, handleBranchProperties is not called
            // again. An empty deferred link is skipped.
            if (activity.deferredClickedLinkPref.isNotEmpty() && activity.deferredClickedLinkPref != activity.pendingUrl) {
                activity.pendingUrl = activity.deferredClickedLinkPref
                activity.handleBranchProperties(null)
            }
            activity.pendingMiniFeedDeepLink?.let {
                activity.locationViewModel.handleMiniFeedDeepLink(it)
                activity.navigateToRestaurantList()
                activity.pendingMiniFeedDeepLink = null
            }
            activity.pendingRestaurantListDeepLink?.let {
                // Unlike the mini-feed case, navigation happens before the view model receives the
                // link.
                activity.navigateToRestaurantList()
                activity.locationViewModel.handleRestaurantListDeepLink(it)
                activity.pendingRestaurantListDeepLink = null
            }
            activity.pendingGroupPageDeepLink?.let {
                activity.openGroupPage(it)
            }
            activity.pendingMobilePaymentsDeepLink?.let {
                activity.locationViewModel.handleMobilePaymentsDeepLink(it)
                activity.pendingMobilePaymentsDeepLink = null
            }
            activity.pendingLinkCreditCardDeepLink?.let {
                activity.locationViewModel.handleCreditCardDeepLink(it)
                activity.pendingLinkCreditCardDeepLink = null
            }
            activity.pendingOrderSuccessDeepLink?.let {
                activity.locationViewModel.handleOrderSuccessDeepLink(it)
                activity.pendingOrderSuccessDeepLink = null
            }
            activity.pendingAccountDeepLink?.let {
                activity.locationViewModel.handleAccountDeepLink(it)
                activity.pendingAccountDeepLink = null
            }

            activity.pendingAlvoRaCreditDeepLink?.let {
                activity.locationViewModel.handleCreditDeepLink(it)
                activity.pendingAlvoRaCreditDeepLink= null
            }
        }
    }
}
