package restaurantui

import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 24 on screen: a restaurant closed for the day opens with the closed-restaurant sheet, whose button leaves the
 * menu; an open restaurant's discount shows its terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "restaurant.menu.compose"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class MenuSheetsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun closedSheetAndDiscountTerms() {
        ShadowChoreographer.setPaused(true)
        // An open restaurant's discount: its sheet shows the coupon's terms, valid until its end date.
        val open = MenuJobsScreenTest.openFromSearch("Sakura", "Sakura Sushi")
        val discount = "10% off at Sakura Sushi"
        MenuJobsScreenTest.tap(open, discount)
        TestBackend.await(Duration.ofMillis(200)) { MenuJobsScreenTest.sheetTexts().takeIf { t -> t.any { "31/12/2030" in it } } }
        ShadowDialog.getLatestDialog().dismiss()

        Store.tempClosed[103] = "RestaurantClosedToday"
        val closed = MenuJobsScreenTest.openFromSearch("Burger", "Burger Station")
        val title = closed.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
        TestBackend.await(Duration.ofMillis(200)) { MenuJobsScreenTest.sheetTexts().takeIf { title in it } }
        val leave = closed.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, text = leave)
        assertTrue(closed.isFinishing)
    }
}
