package app.orderoptions.picker

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 25 on screen: the menu's order type (delivery now) opens the order-type picker; pickup, now, confirmed, and the menu shows pickup. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.orderoptions.picker"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class OrderTypePickerScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun menuOrderTypeSwitchesToPickup() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
            .putExtra("restaurant_id", 101).putExtra("address", TestBackend.guestAddress())
            .putExtra("get_restaurant_profile", true).putExtra("selected_route", 1)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        // The menu's order type: delivery now (in 25-35 minutes), then pickup.
        val delivery = activity.getString(R.string.order_options_delivery_asap, "25-35")
        val pickup = activity.getString(R.string.dialog_selected_route_pickup)
        restaurantui.MenuJobsScreenTest.tap(activity, delivery)
        Screen.click(sheet(), text = pickup)
        // The pickup rule's row (its title is the pickup ready time), then the confirm button.
        val titles = listOf(activity.getString(R.string.order_options_pickup_order_ready_time, "").trim(),
            activity.getString(R.string.order_options_pickup_order_default_time))
        val row = TestBackend.await(Duration.ofMillis(200)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Screen.nodes(sheet(), merged = true).firstOrNull { node ->
                SemanticsActions.OnClick in node.config &&
                    node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { text -> titles.any { text.text.startsWith(it) } }
            }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.click(sheet(), text = activity.getString(R.string.page_checkout_future_order_dialog_positive_button))

        // The sheet closes and the menu's order type reads pickup.
        TestBackend.await(Duration.ofMillis(200)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } ?: Unit.takeIf { ShadowDialog.getLatestDialog() == null }
        }
        Screen.awaitText(activity) { texts -> texts.takeIf { t -> t.any { it.startsWith(activity.getString(R.string.order_options_pickup_title)) } && t.none { delivery in it } } }
    }

    /** The picker's window (a modal bottom sheet is a dialog of its own). */
    private fun sheet() = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
}
