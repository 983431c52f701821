package restaurantui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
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

/**
 * Jobs 21, 24, 26 and 27 on screen: Home's search opens a restaurant's menu (as a tapped result does); its reviews link
 * opens the reviews sheet with the restaurant's reviews, a dish's page shows its additional information and adds it, and the menu's basket button opens the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "restaurantui"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class MenuJobsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }

        /** Home's SEARCH tab, [query] typed, the result [name] tapped: the menu it opens. */
        fun openFromSearch(query: String, name: String): OrderActivity {
            val (home, list) = Screen.guestHomeList()
            TestBackend.await(Duration.ofMillis(200)) {
                list.viewModel.state.value.uiState.restaurantList.filterIsInstance<Restaurant>().takeIf { it.isNotEmpty() }
            }
            Screen.click(home, text = home.getString(R.string.bottom_navigation_search))
            val field = Screen.awaitText(home) { Screen.nodes(home).firstOrNull { SemanticsActions.SetText in it.config } }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            val row = Screen.awaitText(home) {
                Screen.nodes(home, merged = true).firstOrNull { n -> SemanticsActions.OnClick in n.config && texts(n).any { name in it } }
            }
            row.config[SemanticsActions.OnClick].action!!.invoke()
            val started = shadowOf(home).nextStartedActivity
            return Robolectric.buildActivity(OrderActivity::class.java, started).setup().get()
        }

        /**
         * Taps the clickable node whose text (a row merges its texts) starts with [prefix], scrolling the page down to
         * it as a user does (Robolectric's screen is small).
         */
        fun tap(activity: Activity, prefix: String) {
            var row = 0
            val node = Screen.awaitText(activity) {
                Screen.nodes(activity, merged = true).firstOrNull { n -> SemanticsActions.OnClick in n.config && texts(n).joinToString().startsWith(prefix) }
                    ?: null.also {
                        // The list may shrink while it loads (an index past its end is refused): the next try starts again.
                        Screen.nodes(activity).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.let { list -> runCatching {
                            list[SemanticsActions.ScrollToIndex].action!!.invoke(row++ % (list.getOrElseNullable(SemanticsProperties.CollectionInfo) { null }?.rowCount ?: 1).coerceAtLeast(1))
                        }.onFailure { row = 0 } }
                    }
            }
            node.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        fun texts(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

        /** The texts of the views under [root] (a view-based sheet's rows). */
        fun viewTexts(root: View): List<String> =
            if (root is ViewGroup) (0 until root.childCount).flatMap { viewTexts(root.getChildAt(it)) } else listOfNotNull((root as? TextView)?.text?.toString())

        fun sheetTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root ->
            Screen.nodes(root, merged = true).flatMap { texts(it) }
        }.orEmpty()
    }

    @Test
    fun menuReviewsDishInfoAndBasket() {
        ShadowChoreographer.setPaused(true)
        Store.reviews[1] = Store.Review(1, 0, "Noa K", 101, 0, 5, "Great crust")
        val menu = openFromSearch("Napoli", "Napoli Pizza")
        val reviews = "(212 " + menu.getString(R.string.page_restaurant_reviews_link) + ")"
        Screen.awaitText(menu) { texts -> texts.takeIf { reviews in it } }
        Screen.click(menu, text = reviews)
        TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::viewTexts)?.takeIf { "Great crust" in it && menu.getString(R.string.page_restaurant_reviews_title) in it } }
        ShadowDialog.getLatestDialog()?.dismiss()

        tap(menu, "Margherita")
        Screen.awaitText(menu) { texts -> texts.takeIf { menu.getString(R.string.page_dish_additional_info_title) in it } }
        Screen.click(menu, text = menu.getString(R.string.page_dish_additional_info_title))
        TestBackend.await(Duration.ofMillis(200)) { sheetTexts().takeIf { t -> t.any { "Gluten" in it } } }
        ShadowDialog.getLatestDialog()?.dismiss()

        // The dish goes into the cart; back on the menu, the basket button counts it and opens the cart.
        tap(menu, menu.getString(R.string.page_dish_submit_button_add))
        tap(menu, "1, " + menu.getString(R.string.page_shopping_cart_submission_text_new))
        Screen.awaitText(menu) { texts -> texts.takeIf { t -> t.any { "Margherita" in it } && reviews !in t } }
    }
}
