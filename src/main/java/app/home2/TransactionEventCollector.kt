/*
 * For each credit spotlight received, redraws the activity's new navigation compose view with a
 * section built from that spotlight and the activity.
 */
package app.home2

import app.credit2.AlvoraCreditSpotlight
import com.alvora.tbapp.features.home.HomeNavigationActivity

class TransactionEventCollector(private val activity: HomeNavigationActivity) {
    suspend operator fun invoke(transaction: AlvoraCreditSpotlight) {
        val composeView = activity.binding.newNavigationViewCompose
        composeView.setContent {
            HomeNavigationSectionContent(transaction, activity)
        }
    }
}
