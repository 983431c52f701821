package app.orderoptions.picker

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 25 from Home's search: the menu's order type (delivery now) opens the order-type picker; pickup, now, confirmed, and the menu shows pickup;
 * then delivery at a later time slot, whose time the menu shows. At a restaurant without pickup, delivery after the empty pickup tab
 * shows its title and Confirm. */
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
        val activity = restaurantui.MenuJobsScreenTest.openFromSearch("Napoli", "Napoli Pizza")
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

        // A later time: the order type reopens the picker; delivery's scheduled rule, its first time slot, confirmed.
        restaurantui.MenuJobsScreenTest.tap(activity, activity.getString(R.string.order_options_pickup_title))
        Screen.click(sheet(), text = activity.getString(R.string.dialog_selected_route_delivery))
        val future = activity.getString(R.string.order_options_future_subtitle_delivery_from, "").trim()
        tapInSheet { t -> t.startsWith(future) || t == activity.getString(R.string.order_options_future_title) }
        val time = tapInSheet { t -> t.matches(Regex("\\d\\d:\\d\\d")) }
        Screen.click(sheet(), text = activity.getString(R.string.page_checkout_future_order_dialog_positive_button))
        TestBackend.await(Duration.ofMillis(200)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing }
        }
        Screen.awaitText(activity) { texts -> texts.takeIf { t -> t.any { time in it } && t.none { delivery in it } } }

        // A restaurant without pickup: its pickup tab has no rules; back on delivery, the tab's title and Confirm show again.
        val sakura = restaurantui.MenuJobsScreenTest.openFromSearch("Sakura", "Sakura Sushi")
        restaurantui.MenuJobsScreenTest.tap(sakura, activity.getString(R.string.order_options_delivery_asap, "").trim())
        Screen.click(sheet(), text = pickup)
        Screen.click(sheet(), text = activity.getString(R.string.dialog_selected_route_delivery))
        val shown = listOf(R.string.dialog_order_options_delivery_title, R.string.page_checkout_future_order_dialog_positive_button).map(activity::getString)
        fun texts() = Screen.nodes(sheet(), merged = true).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }
        runCatching { TestBackend.await(Duration.ofMillis(200)) { texts().takeIf { it.containsAll(shown) } } }
            .getOrElse { throw AssertionError("not in the picker: ${shown - texts().toSet()}; its texts: ${texts()}") }
    }

    /** Taps the picker's clickable node whose text [match] picks; returns that text. */
    private fun tapInSheet(match: (String) -> Boolean): String {
        val node = TestBackend.await(Duration.ofMillis(200)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Screen.nodes(sheet(), merged = true).firstOrNull { node ->
                SemanticsActions.OnClick in node.config && node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { match(it.text) }
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return node.config[SemanticsProperties.Text].first { match(it.text) }.text
    }

    /** The picker's window (a modal bottom sheet is a dialog of its own). */
    private fun sheet() = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
}
