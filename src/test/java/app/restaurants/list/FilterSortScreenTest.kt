package app.restaurants.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 15 on screen: Home's list opens its filter and sort sheet; the minimum-order chip orders the list, the Stores and Restaurants segments and the kosher chip narrow it, Clear undoes all; the ribbon's Shops entry and a cuisine narrow the list; filters that match nothing show the empty state, whose button resets them. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.restaurants.list"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class FilterSortScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun filterSheetSortsAndNarrowsTheList() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        val state = { list.viewModel.state.value.uiState }
        // Burger Station (103) is left out: whether it is open, and so where it stands, depends on the clock.
        fun shown() = state().visibleList.filterIsInstance<Restaurant>().map { it.id } - 103
        // Delivery to Dizengoff 50, nearest first: Napoli Pizza, Sakura Sushi, City Market, Cafe Rothschild.
        assertEquals(listOf(101, 102, 105, 106), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size >= 4 } })

        Screen.click(home, text = home.getString(R.string.page_home_quick_action_filter))
        Screen.click(sheet(), text = home.getString(R.string.sorting_names_minimum))
        // Lowest minimum order first: 50, 60, 80, 100.
        assertEquals(listOf(101, 106, 102, 105), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { state().selectedSortPreference != null } })

        // The business type: Stores lists City Market (a grocery store) only, Restaurants all but it.
        Screen.click(home, text = home.getString(R.string.page_home_quick_action_filter))
        Screen.click(sheet(), text = home.getString(R.string.page_dine_in_res_list_segment_stores))
        assertEquals(listOf(105), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size == 1 } })
        Screen.click(sheet(), text = home.getString(R.string.page_dine_in_res_list_segment_restaurants))
        assertEquals(listOf(101, 106, 102), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.isNotEmpty() && 105 !in it } })

        Screen.click(sheet(), text = home.getString(R.string.page_filters_kosher_option))
        assertEquals(listOf(101, 106), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size == 2 } })

        // Clear drops the chosen filters, business type and sort: the list is back to nearest first.
        Screen.click(home, text = home.getString(R.string.page_home_quick_action_filter))
        Screen.click(sheet(), text = home.getString(R.string.page_filters_clear))
        assertEquals(listOf(101, 102, 105, 106), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size >= 4 } })
        // The ribbon's "Shops" entry shows the grocery stores only; a cuisine of the ribbon narrows the list to its restaurants.
        val shops = home.getString(R.string.cuisine_type_groceries_en)
        // It is further along the ribbon: the user scrolls the ribbon to it.
        val ribbon = Screen.nodes(home, merged = true).first { node -> SemanticsProperties.HorizontalScrollAxisRange in node.config &&
            node.children.any { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "Asian" } }
        ribbon.config[SemanticsActions.ScrollToIndex].action!!(state().cuisineList.indexOfFirst { it.id == shops })
        Screen.click(home, text = shops)
        assertEquals(listOf(105), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size == 1 } })
        ribbon.config[SemanticsActions.ScrollToIndex].action!!(0)
        Screen.click(home, text = "Asian")
        assertEquals(listOf(102), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size == 1 } })
        // Kosher with the Asian cuisine matches no restaurant: the list says so, and its button resets the filters.
        Screen.click(home, text = home.getString(R.string.page_home_quick_action_filter))
        Screen.click(sheet(), text = home.getString(R.string.page_filters_kosher_option))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it == home.getString(R.string.page_dine_in_res_list_empty_state_title) } }
        Screen.click(home, text = home.getString(R.string.page_dine_in_res_list_empty_state_reset_filters_button_text))
        assertEquals(listOf(101, 102, 105, 106), TestBackend.await(Duration.ofMillis(200)) { shown().takeIf { it.size >= 4 } })
    }

    /** The filter sheet's window (a modal bottom sheet is a dialog of its own). */
    private fun sheet() = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
}
