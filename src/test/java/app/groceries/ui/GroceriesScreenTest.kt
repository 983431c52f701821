package app.groceries.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import restaurantui.MenuJobsScreenTest
import java.time.Duration
import kotlin.math.abs

/**
 * Job 23 on screen: a grocery store's category opens its catalogue; "+" puts the item in the backend's cart, the footer counts
 * it; an item added on its dish page counts too; with an age-restricted item in the cart, the footer asks the age question, whose confirmation opens the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.groceries.ui"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class GroceriesScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun plusPutsTheItemInTheCart() {
        ShadowChoreographer.setPaused(true)
        val store = MenuJobsScreenTest.openFromSearch("City", "City Market")
        MenuJobsScreenTest.tap(store, "Dairy")

        plus(store, "Milk 1L")
        TestBackend.await(Duration.ofMillis(200)) { Store.carts.values.flatMap { c -> c.dishes.map { it.dishId to it.quantity } }.takeIf { it.isNotEmpty() } }
            .also { assertEquals(listOf(10521 to 1), it) }
        val viewOrder = store.getString(R.string.page_shopping_cart_submission_text_new)
        Screen.awaitText(store) { texts -> texts.firstOrNull { it.startsWith("1") && viewOrder in it && !it.endsWith("0.00") } }

        // The cottage cheese's page adds one; back in the catalogue, both rows count theirs.
        MenuJobsScreenTest.tap(store, "Cottage cheese")
        MenuJobsScreenTest.tap(store, store.getString(R.string.page_dish_submit_button_add))
        Screen.awaitText(store) { texts -> texts.firstOrNull { it.startsWith("2") && viewOrder in it } }
        Screen.awaitText(store) { listOf("Milk 1L", "Cottage cheese").map { count(store, it) }.takeIf { it == listOf("1", "1") } }

        // The beer is for adults: the footer asks the age question first, and its confirmation opens the cart.
        plus(store, "Beer 6-pack")
        TestBackend.await(Duration.ofMillis(200)) { Store.carts.values.flatMap { c -> c.dishes.map { it.dishId } }.takeIf { 10531 in it } }
        // The count shows at once, the backend's total (6.50 + 5.90 + 45.00) once the cart comes back.
        val footer = Screen.awaitText(store) { texts -> texts.firstOrNull { it.startsWith("3") && viewOrder in it && it.endsWith("57.40") } }
        Screen.click(store, text = footer)
        val question = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        Screen.click(question.window!!.decorView, text = store.getString(R.string.page_restaurant_age_restriction_dialog_positive_button))
        Screen.awaitText(store) { texts -> texts.takeIf { t -> t.any { "Milk 1L" in it } && t.any { "Beer 6-pack" in it } && "Dairy" !in t } }
    }

    /** The count shown in the row of [name]. */
    private fun count(store: android.app.Activity, name: String): String? {
        val row = Screen.nodes(store, merged = true).firstOrNull { n -> texts(n) == listOf(name) } ?: return null
        return Screen.nodes(store, merged = true).filter { n -> texts(n).singleOrNull()?.matches(Regex("\\d+")) == true }
            .minByOrNull { abs(it.boundsInRoot.center.y - row.boundsInRoot.center.y) }?.let { texts(it).single() }
    }

    /** Taps the "+" in the row of [name]. */
    private fun plus(store: android.app.Activity, name: String) {
        var index = 0 // the list scrolled down a row at a time until the row shows (Robolectric's screen is small)
        val row = Screen.awaitText(store) {
            Screen.nodes(store, merged = true).firstOrNull { n -> texts(n) == listOf(name) }
                ?: null.also { Screen.nodes(store).lastOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index++) }
        }
        val plus = Screen.nodes(store, merged = true).filter { n -> SemanticsActions.OnClick in n.config && texts(n) == listOf("+") }
            .minBy { abs(it.boundsInRoot.center.y - row.boundsInRoot.center.y) }
        plus.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}
