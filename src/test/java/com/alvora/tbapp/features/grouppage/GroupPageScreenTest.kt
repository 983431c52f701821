package com.alvora.tbapp.features.grouppage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 19 on screen: a /group/{id} link opens the group page, which shows the group and its restaurants; an unknown group's page can be closed. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"]
)
class GroupPageScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun groupPageListsTheGroupsRestaurants() {
        ShadowChoreographer.setPaused(true)
        // The extras the group page's start destination reads (GroupPageFragmentArgs), as the app's group links send them.
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupPageActivity::class.java)
            .putExtra("group_id", 1).putExtra("address", TestBackend.guestAddress())
        val activity = Robolectric.buildActivity(GroupPageActivity::class.java, intent).setup().get()

        val group = backend.Catalog.data.groups.first { it.id == 1 }
        // The group's name and description, the count of its restaurants, and the nearest one's row (the Haifa branch is below the fold).
        val header = "2 " + activity.getString(R.string.page_group_page_restaurants_header) + " " + group.name
        val near = backend.Catalog.data.restaurants.first { it.id == 106 }
        Screen.awaitText(activity) { texts -> texts.takeIf { group.name in it && group.description in it && header in it && it.any { t -> t.startsWith(near.name + ",") } } }

        // An unknown group (the backend answers that it has none): the page leaves its loading rows, and its close button closes it.
        val unknown = Robolectric.buildActivity(GroupPageActivity::class.java, Intent(intent).putExtra("group_id", 99)).setup().get()
        val close = TestBackend.await(Duration.ofMillis(200)) { Screen.nodes(unknown, merged = true).singleOrNull { SemanticsActions.OnClick in it.config } }
        close.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unknown.isFinishing)
    }

}
