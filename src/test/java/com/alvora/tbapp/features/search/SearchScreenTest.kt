package com.alvora.tbapp.features.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 16 on screen: Home's SEARCH tab opens the search; typing a dish's name lists the dish with its restaurant. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.search2"] // a sandbox of its own: Compose recomposes only in a sandbox's first test. Not this package:
    // instrumenting features.search.dish.models hides their Kotlin constructors from Jackson (DishName, RestaurantId unread).
)
class SearchScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun typingADishNameOnTheSearchTabListsIt() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        // Search looks within the restaurants the list loaded for the address.
        TestBackend.await(Duration.ofMillis(200)) {
            list.viewModel.state.value.uiState.restaurantList.filterIsInstance<Restaurant>().takeIf { it.isNotEmpty() }
        }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_search))
        val field = Screen.awaitText(home) { Screen.nodes(home).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("roll"))
        // A row merges its name and its restaurant's name (the dish's subtitle).
        Screen.awaitText(home) { texts ->
            texts.takeIf { listOf("Salmon roll", "Avocado roll").all { dish -> it.any { t -> dish in t && "Sakura Sushi" in t } } }
        }
    }
}
