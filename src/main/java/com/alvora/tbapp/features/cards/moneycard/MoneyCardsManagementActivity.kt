/*
 * Hosts the money-card management screen. onCreate sets the layout, reads an optional deep-link
 * parcel, asks the view model to refresh, and hands its loading state to a MoneyCardsObserver. A
 * successful result from a launched activity opens a navigation-graph host on the billing report
 * graph. What Back does depends on whether the screen was opened through the deep link.
 */
package com.alvora.tbapp.features.cards.moneycard

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.home.HomeNavigationActivity
import money.cards.selection.MoneyCardsObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.moneycard4.MoneyCardViewModel

class MoneyCardsManagementActivity : BaseFragmentActivity() {

    /**
     * onCreate fills this from the intent extra; a non-null value means the screen came from the
     * deep link.
     */
    internal var linkCreditCardDeepLink: LinkCreditCardDeepLink? = null

    private val viewModel by viewModel<MoneyCardViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored, so an OK result from any launched activity opens the
        // billing report.
        if (resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, NewGraphedActivity::class.java)
            intent.putExtra("nav_graph_id", R.navigation.billing_report_nav_graph)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Opened from a deep link: go back to the home screen if it isn't at the root of the task
        if (linkCreditCardDeepLink != null) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (activityManager.getRunningTasks(Integer.MAX_VALUE).isNotEmpty()) {
                // Element 0 is taken as the current task, and its base activity is the root of
                // that task.
                val runningTaskInfo = activityManager.getRunningTasks(Integer.MAX_VALUE)[0]
                val currentActivity = runningTaskInfo.baseActivity
                // If the task's root is not the home screen, Back here would leave the app, so
                // home is started in a new task that replaces this one.
                if (currentActivity?.className != HomeNavigationActivity::class.java.name) {
                    val intent = Intent(this, HomeNavigationActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                    finish()
                    // Returning skips super.onBackPressed, so the default Back action does not
                    // also run.
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_money_cards_management)
        linkCreditCardDeepLink = intent.getParcelableExtra("link_credit_card_deep_link")
        viewModel.refresh()
        viewModel.getLoadingState().observe(this, MoneyCardsObserver(this))
    }

    override val containerId: Int
        get() = R.id.activity_money_cards_management_container
}
