package com.alvora.tbapp.features.location.add.privateaddress.optionaldetails

import address.repository.AddressDataSource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import backend.Catalog
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.location.add.privateaddress.AddPrivateAddressFragmentDirections
import kotlinx.coroutines.runBlocking
import location.LocationEvent
import location.search.LocationSelector
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 3 on screen: the place picked in the address search goes on to the optional details; the floor given there is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.add.privateaddress.optionaldetails"], // a sandbox of its own
)
class OptionalAddressDetailsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun floorFromTheDetailsIsSaved() {
        ShadowChoreographer.setPaused(true) // frames follow the looper's clock: the save button's spinner animates while saving
        val koin = GlobalContext.get()
        val street = Catalog.data.cities.first { it.id == 5000 }.streets.first()
        val picked = runBlocking { koin.get<LocationSelector>().invoke("${street.lat},${street.lng}", street.name, false) }
        val address = (picked as LocationEvent.Selected).address

        // The add-address activity as the app starts it, then the search screen's step to the details (its place pick).
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.add_location_activity_fragment_root) as NavHostFragment
        host.navController.navigate(AddPrivateAddressFragmentDirections.actionAddPrivateAddressToOptionalAddressDetails(address, false))
        Screen.awaitText(activity) { it.firstOrNull { t -> t == activity.getString(R.string.optional_address_details_screen_subtitle) } }

        val floorLabel = activity.getString(R.string.dialog_edit_address_floor_hint)
        val floor = Screen.nodes(activity, merged = true).first {
            SemanticsActions.SetText in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(floorLabel) == true
        }
        floor.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        // Tapped without Screen.click's idling: the button's progress spinner animates while the save runs.
        val save = Screen.nodes(activity, merged = true).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "optionalAddressDetailsSaveButton" }
        save.config[SemanticsActions.OnClick].action!!.invoke()

        await { activity.isFinishing.takeIf { it } }
        val addresses = koin.get<AddressDataSource>()
        await { addresses.getCurrentAddress()?.takeIf { it.floor == "3" && it.streetName == street.name } }
    }
}
