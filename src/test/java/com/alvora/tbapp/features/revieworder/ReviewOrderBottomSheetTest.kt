/*
 * Records a 31.0 till payment for a new user and sets that user's access token. It then opens
 * NewGraphedActivity on the billing report graph and clicks the payment's row. From the
 * TransactionInfoBottomSheet it opens the rate action to reach the ReviewOrderBottomSheet. There
 * it checks the title, gives 4 stars and a note, and submits. It then finds the saved review under
 * the transaction's reviewId and waits for the rate sheet to close. Every fragment is looked up in
 * the NavHostFragment's child fragment manager, because that is where the graph places its sheets.
 */
package com.alvora.tbapp.features.revieworder

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import backend.Catalog
import backend.Money
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.databinding.BottomSheetRateOrderBinding
import com.alvora.tbapp.features.billing.transactions.info.TransactionInfoBottomSheet
import com.alvora.tbapp.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 36 from the billing report: a till payment's sheet opens the rate-order sheet, whose review is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "transactioninfo", "revieworder"],
)
class ReviewOrderBottomSheetTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun ratesATillPayment() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        // 31.0 is the amount the report row shows as "31.0". 101 is the restaurant whose name the
        // rate sheet's title is checked against below.
        Money.record(user, 31.0, 1, "mc-till", "2222", 0, 101, "terminal")
        // last() takes the transaction just recorded. It throws if none were recorded.
        val tx = Store.transactions.last()
        // The token is set before the activity is built, so it is already in place when the report
        // first loads.
        GlobalContext.get().get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it

        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.billing_report_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        // The row's text is the Double's plain string form, "31.0", so both the await and the
        // click match it exactly.
        Screen.awaitText(activity) { rows -> rows.takeIf { "31.0" in it } }
        Screen.click(activity, text = "31.0")
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_new_graphed_container) as NavHostFragment
        // The sheet exists before its view is created, and its view is null until then; await
        // keeps polling until the view is there.
        val info: android.view.View = await(Duration.ofMillis(200)) {
            host.childFragmentManager.fragments.filterIsInstance<TransactionInfoBottomSheet>().firstOrNull()?.view
        }
        // The !! fails the test if the sheet's layout has no rate-order view.
        info.findViewById<android.view.View>(R.id.transaction_info_bottom_sheet_rate_order)!!.performClick()

        val sheet = await(Duration.ofMillis(200)) {
            // The check for a non-null view matters because bind below needs the sheet's created
            // view.
            host.childFragmentManager.fragments.filterIsInstance<ReviewOrderBottomSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        val binding = BottomSheetRateOrderBinding.bind(sheet.requireView())
        assertEquals(activity.getString(R.string.page_rate_order_restaurant_name_title, Catalog.restaurant(101).name), binding.rateOrderSheetTitle.text.toString())
        // The submit button starts disabled, so the test waits for the sheet to enable it before
        // filling the form.
        await(Duration.ofMillis(200)) { binding.rateOrderSheetSubmitRate.isEnabled.takeIf { it } }
        // The rating of 4f is what the review's ranking of 4 is asserted against below.
        binding.rateOrderSheetRatingBar.rating = 4f
        binding.rateOrderSheetNotesInput.setText("Quick at the till")
        binding.rateOrderSheetSubmitRate.performClick()

        // The lookup uses tx.reviewId, and await polls until the store holds a review under that
        // key.
        val review = await(Duration.ofMillis(200)) { Store.reviews[tx.reviewId] }
        assertEquals(4, review.ranking)
        assertEquals("Quick at the till", review.comments)
        // once saved, the sheet closes
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.none { it is ReviewOrderBottomSheet }.takeIf { it } }
    }
}
