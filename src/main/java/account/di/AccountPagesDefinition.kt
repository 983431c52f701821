/*
 * Provides Koin with the mobile payment restaurants view model or with the ordered list of account
 * drawer entries, and the variant chosen at construction decides which. The list starts with the
 * profile item, followed by thirteen simple page items ending in log-out. A boolean in a private
 * preferences file can insert one more page just ahead of log-out. The list is returned as a
 * mutable list typed as Any.
 */
package account.di

import android.content.Context
import app.db.useraddress.LocationModule
import app.drawer.DrawerItem
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import app.location.usecase.BooleanSuspendAction
import app.mobilepayment.restaurants.MobilePaymentRestaurantsViewModel
import app.nearby.NearbyRestaurantsRepository
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.AccountPages
import location.search.LocationAvailableFlows
import moneycards.MoneyCardsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.RestaurantAnalyticsTracker

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountPagesDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Variant 0 builds the view model, and any other value builds the drawer list.
        return when (variant) {
            0 -> {
                // Its six dependencies are resolved by type with no qualifier, in argument order,
                // and the parameters holder is not consulted.
                MobilePaymentRestaurantsViewModel(
                    scope.get(LocationModule::class, null, null),
                    scope.get(NearbyRestaurantsRepository::class, null, null),
                    scope.get(LocationAvailableFlows::class, null, null),
                    scope.get(RestaurantAnalyticsTracker::class, null, null),
                    scope.get(MoneyCardsUseCase::class, null, null),
                    scope.get(BooleanSuspendAction::class, null, null)
                )
            }
            else -> {
        // Three entries carry an icon through drawableRes, and the rest pass null instead. Order
        // matters: the insertion below counts from the end of the list, so it relies on log-out
        // staying the last item.
        val mutableListOf = mutableListOf<DrawerItem>(
            ProfileDrawerItem(),
            SimpleDrawerItem(
                R.string.page_account_benefits_page,
                AccountPages.BENEFITS_PAGE,
                drawableRes = R.drawable.ic_10bis_logo
            ),
            SimpleDrawerItem(R.string.page_account_transaction_report, AccountPages.TRANSACTION_REPORT, null),
            SimpleDrawerItem(
                R.string.page_account_10bis_credit,
                AccountPages.ALVORA_CREDIT,
                drawableRes = R.drawable.ic_ten_bis_credit_bottom_sheet
            ),
            SimpleDrawerItem(R.string.page_account_corporate_account, AccountPages.CORPORATE_ACCOUNT, null),
            SimpleDrawerItem(R.string.page_account_credit_cards, AccountPages.CREDIT_CARDS, null),
            SimpleDrawerItem(R.string.page_account_my_benefits, AccountPages.MY_BENEFITS, null),
            SimpleDrawerItem(R.string.page_account_chat_with_a_representative, AccountPages.CHAT, null),
            SimpleDrawerItem(R.string.page_account_settings, AccountPages.SETTINGS, null),
            SimpleDrawerItem(R.string.page_account_table_for_two, AccountPages.TABLE_FOR_TWO, null),
            SimpleDrawerItem(R.string.page_account_about_and_term_of_use, AccountPages.ABOUT_AND_TERMS, null),
            SimpleDrawerItem(R.string.page_account_accessible_site, AccountPages.ACCESSIBLE_SITE, null),
            SimpleDrawerItem(
                R.string.page_account_become_10bis_courier,
                AccountPages.BECOME_10BIS_COURIER,
                drawableRes = R.drawable.ic_10_bis_courier_coloured
            ),
            SimpleDrawerItem(R.string.page_account_log_out, AccountPages.SIGN_OUT, null)
        )
        // The flag is read only while this definition runs, so
        // changing it later has no effect on a list that is already built.
        val sharedPreferences =
            scope.androidContext().getSharedPreferences("qa_debug_preferences", Context.MODE_PRIVATE)
        // The QA debug page goes right before the log-out entry
        if (sharedPreferences.getBoolean("key_qa_debug_enabled", false)) {
            // With the fourteen base entries, size - 1 is 13. The debug item therefore lands at
            // index 13 and log-out moves to index 14, giving fifteen entries. If the preference is
            // absent, getBoolean returns the false default and the list keeps fourteen entries.
            mutableListOf.add(
                mutableListOf.size - 1,
                SimpleDrawerItem(R.string.page_account_qa_debug, AccountPages.QA_DEBUG_PAGE, null)
            )
        }
        // Each invocation builds a fresh list, so an item added to one returned list does not
        // appear in a list built by a later invocation.
        mutableListOf
            }
        }
    }
}
