/*
 * Emits the pre-order navigation effect through the guest home list's view model, then reads the
 * page it opens. The pool's close time and delivery window are checked in their formatted page
 * strings.
 */
package app.preorder

import app.restaurantlist.ui.RestaurantNavigation
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import restaurantlist.RestaurantListViewModel

/**
 * Job 20: the list's pre-order effect opens the pre-order info page with the pool's times. No first-commit line emits
 * the effect (OnPreorderInfoClickedCoroutine has no caller), so the test emits what that coroutine emits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.preorder"]
)
class PreorderInfoScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun preorderEffectOpensThePageWithThePoolTimes() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        // The page is expected to show the close time 11:00 in the first frame. It should show the
        // start and end joined as "12:30-13:00" in the third.
        val pool = PoolGroupDetails(isMorningPoolOrder = true, poolTimeDeliveryStart = "12:30", poolTimeDeliveryEnd = "13:00", poolTimeClose = "11:00")
        (list.viewModel as RestaurantListViewModel).emitEffect(RestaurantNavigation.NavigateToPreorderInfo(pool))

        // awaitText keeps polling while the block returns null. takeIf returns the texts only once
        // the pre-order title is among them.
        val texts = Screen.awaitText(home) { it.takeIf { home.getString(R.string.page_preorder_launch_title) in it } }
        // These check for exact matches of the formatted strings among the shown texts, not
        // substrings.
        assertEquals(true, home.getString(R.string.page_preorder_first_frame_info, "11:00") in texts)
        assertEquals(true, home.getString(R.string.page_preorder_third_frame_info, "12:30-13:00") in texts)
    }
}
