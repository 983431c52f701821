package com.alvora.tbapp.features.benefits

import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 53 on screen: Home's account menu opens the benefits page, whose first tab lists the user's coupons;
 * each coupon opens its own info sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.coupons2"],
)
class BenefitsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun myBenefitsListsTheUsersCoupons() {
        ShadowChoreographer.setPaused(true)
        // The user also holds the Sakura Sushi coupon (10%, used on an earlier order).
        val activity = SignedInHome.openAccountPage(SignedInHome.start(TestBackend.user().apply { couponUses[501] = 1 }), R.string.page_account_my_benefits)
        // The stand-in's welcome coupon (20 off, for every user), its card drawn whole (down to its details label).
        val coupon = Screen.awaitText(activity) { rows ->
            rows.firstOrNull { it.startsWith(activity.getString(R.string.page_coupons_discount_amount_description, "20")) && it.endsWith(activity.getString(R.string.page_coupons_coupon_details_button)) }
        }
        // A tap on the coupon opens its info sheet: what the coupon gives and its limitation.
        Screen.click(activity, text = coupon)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { "20 off your first order" in it && "Minimum order 60.00" in it } }
        // Closed, then the other coupon tapped: its sheet shows its own details, not the first one's.
        Screen.click(activity, text = activity.getString(R.string.page_coupons_coupons_bottom_sheet_close_button))
        val sakura = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.startsWith(activity.getString(R.string.page_coupons_discount_percent_description, "10")) } }
        Screen.click(activity, text = sakura)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { "10% off at Sakura Sushi" in it }?.takeIf { rows.none { "20 off your first order" in it } } }
    }
}
