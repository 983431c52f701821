/*
 * Turns each Destination event for the account screen into one navigation action on the
 * AccountFragment. Most branches start an activity: NewGraphedActivity with a graph id,
 * BenefitsActivity with a web-view flag, or an ACTION_VIEW intent for an external URL. Two
 * branches go through the fragment's result launchers so their results come back to the callbacks
 * registered there. Two only notify the profile view model, and one navigates within the
 * fragment's own nav graph. As a suspend (Destination) -> Unit, an instance can be handed directly
 * to a collector of Destination values.
 */
package app.account.results

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.AccountFragment
import com.alvora.tbapp.features.benefits.BenefitsActivity
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import app.account.Destination
import app.extensions.navigateWithDirectionsSafely
import app.lifecycle.CrashReporter
import localization.LocaleManager
import app.tracking.AnalyticsDispatcher

// Handles the navigation events emitted for the account screen
class NavigationEventCollector(private val fragment: AccountFragment) : suspend (Destination) -> Unit {

    override suspend fun invoke(event: Destination) {
        when (event) {
            is Destination.Unselected -> {
                // Launched through intentLauncher rather than startActivity so the registration
                // screen's result reaches that launcher's callback; requireContext throws if the
                // fragment is detached.
                fragment.intentLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        RegistrationNavigationActivity::class.java
                    ).apply {
                        // Tags the registration flow as entered from the side menu, using the
                        // enum's display name as the extra value.
                        putExtra(
                            "source_intent_key",
                            RegistrationSource.SIDE_MENU.displayName
                        )
                    }
                )
            }
            is Destination.Collapsed -> {
                // The profile update is requested first, and then the analytics dispatcher is
                // asked to flush.
                fragment.profileViewModel.onAccountUpdated()
                AnalyticsDispatcher.instance.flush()
            }
            is Destination.Failure -> {
                // The path embeds LocaleManager's normalized language, so the page opens in the
                // app's current language.
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.foodorder.example/next/${LocaleManager.getNormalizedLanguage()}/")
                    )
                )
            }
            is Destination.Expanded -> fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                // NewGraphedActivity hosts several branches; only the "nav_graph_id" extra
                // differs, and it picks which navigation graph the activity loads.
                putExtra("nav_graph_id", R.navigation.credit_cards_nav_graph) }
            )
            is Destination.Pending -> {
                // Uses secondIntentLauncher so the money cards screen's result goes to that
                // launcher's registered callback.
                fragment.secondIntentLauncher.launch(
                    Intent(
                        fragment.activity,
                        MoneyCardsManagementActivity::class.java
                    )
                )
            }
            is Destination.Hidden -> {
                fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                    putExtra("nav_graph_id", R.navigation.billing_report_nav_graph) })
            }
            is Destination.Success -> {
                fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                    putExtra("nav_graph_id", R.navigation.about_and_policy_nav_graph) })
            }
            is Destination.Selected -> {
                fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                    putExtra("nav_graph_id", R.navigation.settings_nav_graph) })
            }
            is Destination.Visible -> fragment.profileViewModel.onSupportRequested()
            is Destination.Idle -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.tableForTwoUrl)
                )
            )
            is Destination.Ready -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    BenefitsActivity::class.java
                ).apply {
                    // False opens the native benefits screen; the Closed branch opens the same
                    // activity with true for the web-view variant.
                    putExtra("is_web_view_benefits", false)
                }
            )
            is Destination.Empty -> {
                // Only this external link is wrapped in a catch. If no app can handle the URL, the
                // exception is reported to CrashReporter and the event ends without navigating.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.foodorder.example/courier?utm_source=mainapp&utm_medium=referral&utm_content=header")
                        )
                    )
                } catch (exception: ActivityNotFoundException) {
                    CrashReporter.report(null, exception)
                }
            }
            is Destination.Refreshing -> navigateWithDirectionsSafely(
                ActionOnlyNavDirections(R.id.action_accountFragment_to_changeLanguageBottomSheetDialog),
                fragment
            )
            is Destination.Closed -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    BenefitsActivity::class.java
                ).apply {
                    putExtra("is_web_view_benefits", true)
                }
            )
            is Destination.Opened -> fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                // Opened and Loading reuse NewGraphedActivity with the QA debug and credit-manage
                // graphs, just like the Hidden, Success and Selected branches.
                putExtra("nav_graph_id", R.navigation.qa_debug_nav_graph) })
            is Destination.Loading -> fragment.startActivity(Intent(fragment.activity, NewGraphedActivity::class.java).apply {
                putExtra("nav_graph_id", R.navigation.alvora_credit_manage_nav_graph) })
        }
    }
}
