package com.alvora.tbapp.features.location.list

import address.repository.AddressDataSource
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import backend.PlacesStandIn
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import com.google.android.libraries.places.api.net.PlacesClient
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Jobs 2 and 5 on screen: a signed-in user's addresses sheet, opened from Home's address header, lists both of the
 * user's addresses; a tap makes the other one current; its row's menu opens the edit screen, where a new house number
 * is saved, and then its delete, after which the deleted address is no longer the current one. Its footer's add page
 * (job 3) saves a street with the number asked on the house-number step, which its row and Home then show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.list"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class AddressesSheetScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun sheetSwitchesEditsAndDeletesAddresses() {
        ShadowChoreographer.setPaused(true)
        // Google's Places server can't be had here: its stand-in answers from the backend stand-in's streets.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        val user = TestBackend.user()
        val first = TestBackend.address(user)
        val second = TestBackend.address(user, streetId = 3, house = "7")
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.filterIsInstance<RestaurantListFragment>().firstOrNull() }
        val addresses = GlobalContext.get().get<AddressDataSource>()
        await(Duration.ofMillis(200)) { addresses.getCurrentAddress()?.takeIf { it.addressId == first.id } }

        // Job 2: both saved addresses are rows of the sheet; the user taps the other one.
        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(sheet(), text = second.text)
        await(Duration.ofMillis(200)) { addresses.getCurrentAddress()?.takeIf { it.addressId == second.id } }

        // Job 5: the row's menu shows its edit button, which opens the edit screen; a new house number is saved.
        var edit = editScreen(home, second.id)
        val houseNumber = await(Duration.ofMillis(200)) { Screen.nodes(edit, merged = true).firstOrNull {
            SemanticsActions.SetText in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(edit.getString(R.string.dialog_edit_address_house_number_hint)) == true
        } }
        houseNumber.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("9"))
        Screen.click(edit, tag = "editAddressSaveButton")
        await { edit.isFinishing.takeIf { it } }
        assertEquals("9", user.addresses.single { it.id == second.id }.houseNumber)
        await { runBlocking { addresses.loadAddresses() }.singleOrNull { it.addressId == second.id && it.houseNumber == "9" } }

        // Its delete icon asks, and OK deletes.
        edit = editScreen(home, second.id)
        clickInside(edit.window.decorView, "topAppBarTitleTag")
        Screen.click(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, text = edit.getString(android.R.string.ok))
        await { edit.isFinishing.takeIf { it } }
        assertEquals(listOf(first.id), user.addresses.map { it.id })
        assertNotEquals(second.id, addresses.getCurrentAddress()?.addressId)

        // Job 3 from the sheet's footer: a street searched without its house number gets it on the house-number step;
        // the account's new address, its row and the current address read it with the number.
        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(sheet(), text = home.getString(R.string.add_private_address))
        val add = Robolectric.buildActivity(AddLocationActivity::class.java, await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == AddLocationActivity::class.java.name } }).setup().get()
        Screen.type(add, "Allenby") { true }
        Screen.click(add, text = "Allenby, Tel Aviv")
        Screen.type(add, "40") { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(add.getString(R.string.add_house_number_missing_hint)) == true }
        Screen.click(add, text = add.getString(R.string.confirm))
        await(Duration.ofMillis(200)) { Screen.nodes(add, merged = true).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "optionalAddressDetailsSaveButton" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val allenby = await(Duration.ofMillis(200)) { user.addresses.singleOrNull { it.streetName == "Allenby" && it.houseNumber == "40" } }
        await(Duration.ofMillis(200)) { addresses.getCurrentAddress()?.takeIf { it.addressId == allenby.id } }
        assertEquals("Allenby 40, Tel Aviv", addresses.getCurrentAddress()?.addressDisplayName)
        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(sheet(), text = "Allenby 40, Tel Aviv")
    }

    /** The edit screen of the address [id], opened from its row's menu in the addresses sheet. */
    private fun editScreen(home: HomeNavigationActivity, id: Int): AddLocationActivity {
        Screen.click(home, tag = "restaurantListAddress")
        clickInside(sheet(), id.toString()) // the menu
        clickInside(sheet(), id.toString()) // the edit button it shows
        val started = await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }
        return Robolectric.buildActivity(AddLocationActivity::class.java, started).setup().get()
    }

    /** The addresses sheet's window (a modal bottom sheet is a dialog of its own). */
    private fun sheet() = await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView

    /** Taps the first clickable node inside, or beside, the node tagged [tag] (an icon without text or tag of its own). */
    private fun clickInside(root: View, tag: String) {
        fun clickables(node: SemanticsNode): List<SemanticsNode> =
            node.children.flatMap { listOfNotNull(it.takeIf { SemanticsActions.OnClick in it.config }) + clickables(it) }
        val node = await(Duration.ofMillis(200)) { Screen.nodes(root).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag } }
        (clickables(node) + clickables(node.parent!!)).first { it.id != node.id }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
