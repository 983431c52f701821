/*
 * Opens the menu of restaurant 101 as a restaurant card does and waits for the restaurant's name.
 * It then finds the toolbar's search icon by its position among the merged semantics nodes and
 * invokes its click. Once the search page shows its hint and the full menu, the test types "Lemon"
 * through the field's SetText action. It expects "Lemonade" to remain and "Margherita" to be
 * filtered out.
 */
package com.alvora.tbapp.features.restaurants.menu.search.views

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 22 on screen: the menu's search icon opens AlsaViaFragmentCompose; typing part of a dish's name leaves that dish. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.restaurants.menu.search.views"],
)
class MenuSearchScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun searchFindsADish() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
            .putExtra("restaurant_id", 101).putExtra("address", TestBackend.guestAddress())
            .putExtra("get_restaurant_profile", true).putExtra("selected_route", 1)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { texts -> texts.takeIf { "Napoli Pizza" in it } }
        // The toolbar's search icon: the first clickable after the restaurant's name (back, name, search, info).
        val nodes = Screen.nodes(activity, merged = true)
        // The match is exact. If no node's text equals the name, the index is -1, drop(0) searches
        // from the start of the tree, and the back button would be clicked instead. If the name
        // sits at index 3, drop(4) starts at the node just after it.
        val name = nodes.indexOfFirst { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "Napoli Pizza" }
        nodes.drop(name + 1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting for "Margherita" as well shows that the search page lists the whole menu before
        // any query is typed.
        Screen.awaitText(activity) { texts -> texts.takeIf { t -> t.any { it.startsWith("Search in Napoli Pizza") } && "Margherita" in t } }

        // The field is found only as the first node that offers SetText, so the test depends on
        // the search box being that node.
        val field = Screen.nodes(activity).first { SemanticsActions.SetText in it.config }
        // The whole query is set in one step rather than key by key.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lemon"))
        // A filter that showed the matches without hiding the other dishes would keep "Margherita"
        // and fail this check.
        Screen.awaitText(activity) { texts -> texts.takeIf { "Lemonade" in it && "Margherita" !in it } }
    }
}
