/*
 * Checks that a terminal payment shows its details in the transaction-info sheet opened from the
 * billing report. The payment is stored in the shared backend before Home starts. The report is
 * then opened from the account menu and its amount row is clicked. The sheet fragment is found
 * among the children of the activity's NavHostFragment, and its text views are read by id and
 * compared with the catalog's restaurant name, the terminal order-type text, the amount and
 * today's date.
 */
package com.alvora.tbapp.features.billing.transactions.info

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.Catalog
import backend.Money
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import java.time.Duration
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 50 on screen: a payment at a restaurant's till, tapped in the billing report, opens its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "transactioninfo"],
)
class TransactionInfoBottomSheetTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aTillPaymentShowsItsSheet() {
        // Pauses the Choreographer's frames before any screen starts; the test then waits through
        // awaitText and await instead.
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        // Restaurant 101 is the one whose catalog name the sheet is checked against, and the type
        // "terminal" is paired with the terminal-transaction text.
        Money.record(user, 12.0, 1, "mc-till", "2222", 0, 101, "terminal")
        // Home's account menu opens the report.
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_transaction_report)
        // Waits until a drawn row holds "12.0" before clicking it.
        Screen.awaitText(activity) { rows -> rows.takeIf { "12.0" in it } }
        Screen.click(activity, text = "12.0")

        // The sheet is a child of the nav host, not of the activity's own fragment manager, so it
        // is searched for in the host's childFragmentManager.
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_new_graphed_container) as NavHostFragment
        // Polls until the sheet fragment exists and has a view, since findViewById below needs
        // that view.
        val sheet: android.view.View = await(Duration.ofMillis(200)) {
            host.childFragmentManager.fragments.filterIsInstance<TransactionInfoBottomSheet>().firstOrNull()?.view
        }
        fun text(id: Int) = sheet.findViewById<TextView>(id)!!.text.toString()
        assertEquals(Catalog.restaurant(101).name, text(R.id.transaction_info_bottom_sheet_restaurant_name))
        assertEquals(activity.getString(R.string.page_transaction_info_terminal_transaction), text(R.id.transaction_info_bottom_sheet_order_type))
        // The same 12.0 amount appears here as "₪12", without a decimal part.
        assertEquals("₪12", text(R.id.transaction_info_bottom_sheet_order_total))
        // Only the text before the first space is compared, so anything after the date, such as a
        // time, is ignored; the date must be the day the test runs.
        assertEquals(DateTime().toString("dd.MM.yyyy"), text(R.id.transaction_info_bottom_sheet_order_date).substringBefore(" "))
    }
}
