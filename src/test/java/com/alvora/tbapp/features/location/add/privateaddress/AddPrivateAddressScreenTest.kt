package com.alvora.tbapp.features.location.add.privateaddress

import address.repository.AddressDataSource
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import backend.PlacesStandIn
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.libraries.places.api.net.PlacesClient
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Jobs 1 and 3 on screen: the Home of a signed-in user with no saved address opens the address search; the street the
 * user types with its house number is suggested, the optional details given and saved to the account; Home then lists
 * for that address, and the add page opened again from the addresses sheet ends a current-location search that finds
 * no location with a message, shows the map in place of its rows when asked to search on it,
 * closes the map on Back and is left on a second Back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.add.privateaddress"] // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest),
)
class AddPrivateAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun homeWithoutAddressAddsTheSearchedAddress() {
        ShadowChoreographer.setPaused(true) // frames follow the looper's clock: spinners animate while the search runs
        // Google's Places server can't be had here: its stand-in answers from the backend stand-in's streets.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        val user = TestBackend.user() // signed in, with no saved address
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.firstOrNull { it is AddPrivateAddressFragment } }

        // A street typed with its house number goes straight on to the optional details.
        type(home, null, "HaNassi 6")
        Screen.click(home, text = "HaNassi 6, Haifa")
        type(home, home.getString(R.string.dialog_edit_address_floor_hint), "3")
        val save = await(Duration.ofMillis(200)) { Screen.nodes(home, merged = true).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "optionalAddressDetailsSaveButton" } }
        save.config[SemanticsActions.OnClick].action!!.invoke() // without Screen.click's idling: the button's spinner animates while saving

        val addresses = GlobalContext.get().get<AddressDataSource>()
        await(Duration.ofMillis(200)) { addresses.getCurrentAddress()?.takeIf { it.streetName == "HaNassi" && it.houseNumber == "6" && it.floor == "3" } }
        // The address is saved to the user's account, not on the device only.
        await(Duration.ofMillis(200)) { user.addresses.singleOrNull { it.streetName == "HaNassi" && it.houseNumber == "6" && it.floor == "3" } }
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.firstOrNull { it is RestaurantListFragment && it.isResumed } }

        // The addresses sheet's footer opens the add page again; its "Search on the map" shows the map in place of the rows.
        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, text = home.getString(R.string.add_private_address))
        val started = await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == AddLocationActivity::class.java.name } }
        // The user taps, as on a phone: a window in touch mode gives no view focus of its own (a keyboard's would).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val add = Robolectric.buildActivity(AddLocationActivity::class.java, started).setup().get()
        val searchInMap = add.getString(R.string.add_private_address_search_in_map)
        // "Use my current location" asks for the location permission, and the user grants it: Play services' location
        // settings can't be had here, so the search ends (its spinner stops) with the not-found message.
        Screen.click(add, text = add.getString(R.string.page_on_boarding_location_use_my_current_location))
        val asked = await(Duration.ofMillis(200)) { shadowOf(add).lastRequestedPermission }
        shadowOf(add.application).grantPermissions(*asked.requestedPermissions)
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        Screen.awaitText(add) { texts -> texts.takeIf { add.getString(R.string.page_search_address_current_location_not_found_text) in it } }
        // Google's map engine (Play services) can't be had here: its camera-update factory, which the engine sets up, hands out empty updates.
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, _ -> ObjectWrapper.wrap(Unit) } as ICameraUpdateFactoryDelegate)
        Screen.click(add, text = searchInMap)
        // No map loads here (Play services' map engine is absent): the page shows the map's frame with its location button in place of the rows.
        await(Duration.ofMillis(200)) {
            val nodes = Screen.nodes(add, merged = true)
            nodes.takeIf { it.none { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == searchInMap } }
                ?.singleOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsActions.SetText !in it.config }
        }
        // Back closes the map (the rows show again); Back again leaves the add page.
        add.onBackPressedDispatcher.onBackPressed()
        Screen.awaitText(add) { texts -> texts.takeIf { searchInMap in it } }
        add.onBackPressedDispatcher.onBackPressed()
        assertTrue(add.isFinishing)
    }

    /** Types [text] into the field whose label is [label] (the first text field when null). */
    private fun type(home: HomeNavigationActivity, label: String?, text: String) {
        val field = await(Duration.ofMillis(200)) {
            Screen.nodes(home, merged = true).firstOrNull {
                SemanticsActions.SetText in it.config && (label == null || it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(label) == true)
            }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
