/*
 * Checks DeepLinkParser against marketing-link URLs. The parser is built from the same two
 * resource string arrays the app passes it, and each parse method is given one URI whose extracted
 * fields are compared with the link's path and query. The parse results are nullable: the first
 * test unwraps them with !!, so a null result fails there, while the second test expects null when
 * the id segment is empty or when the path belongs to another kind of link.
 */
package app.deeplink

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alvora.tbapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

/** Job 60: the links of marketing messages open the screen they name, with the app's own preference names. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class MarketingLinksTest {
    // As HomeNavigationActivity.createDeepLinkParser builds it, from the app's resources.
    private val parser = ApplicationProvider.getApplicationContext<Application>().resources.let {
        // The link-side preference names come first and the app's internal names second; the
        // "sort" to "sortType" check below rests on these two arrays as the resources hold them.
        DeepLinkParser(
            it.getStringArray(R.array.deep_link_preferences_keys).asList(),
            it.getStringArray(R.array.app_internal_preferences_keys).asList(),
        )
    }

    @Test
    fun marketingLinksNameTheirScreens() {
        val menu = parser.parseRestaurantLink(URI("https://www.orders.example/menu/pickup/101?source=sms"))!!
        // The id comes back as the string "101", and the source is taken from the query.
        assertEquals(listOf("pickup", "101", "sms"), listOf(menu.route, menu.restaurantId, menu.source))

        // Of the four parameters, cuisineType fills cuisine, and the expected set holds only
        // kosher and sortType, so vegan=false adds no preference.
        val list = parser.parseRestaurantListLink(URI("https://www.orders.example/search/delivery?cuisineType=Pizza&kosher=true&sort=true&vegan=false"))!!
        assertEquals("delivery", list.route)
        assertEquals("Pizza", list.cuisine)
        // "sort" is the link's name for the app's "sortType" preference.
        assertEquals(setOf("kosher", "sortType"), list.possiblePreferencesList!!.toSet())

        assertEquals("77", parser.parseGroupLink(URI("https://www.orders.example/group/77?source=push"))!!.groupId)
        assertEquals("summer-deals", parser.parseMiniFeedLink(URI("https://www.orders.example/minifeed/summer-deals"))!!.collectionName)
    }

    @Test
    fun linksWithoutAnIdOpenNothing() {
        assertNull(parser.parseRestaurantLink(URI("https://www.orders.example/menu/delivery/")))
        assertNull(parser.parseGroupLink(URI("https://www.orders.example/group/")))
        // A group path given to the restaurant parser yields null, so that parser does not match
        // other links' paths.
        assertNull(parser.parseRestaurantLink(URI("https://www.orders.example/group/77")))
    }
}
