package com.alvora.tbapp.features.location.edit

import address.repository.AddressDataSource
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.location.addresses.UserAddressesBottomSheetDirections
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.location.add.AddLocationStartDestinationOptions
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 5 on screen: the addresses sheet's edit opens the edit screen; a changed house number is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.edit"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class EditAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun editedHouseNumberIsSaved() {
        val addresses = GlobalContext.get().get<AddressDataSource>()
        val saved = TestBackend.guestAddress().apply { addressId = 41; addressDisplayName = "Dizengoff 50, Tel Aviv" }
        runBlocking { addresses.createAddress(saved, null, false) } // saved on the device, as a guest saves it

        // The extras the addresses sheet's NavigateToEditAddress navigation hands AddLocationActivity.
        val args = UserAddressesBottomSheetDirections.toAddLocation(AddLocationStartDestinationOptions.EDIT_ADDRESS.fragmentId, saved).arguments
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddLocationActivity::class.java).putExtras(args)
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "Dizengoff 50, Tel Aviv" } }

        val houseNumber = activity.getString(R.string.dialog_edit_address_house_number_hint)
        val field = Screen.nodes(activity, merged = true).first {
            SemanticsActions.SetText in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(houseNumber) == true
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("52"))
        Screen.click(activity, tag = "editAddressSaveButton")

        await { activity.isFinishing.takeIf { it } }
        await { runBlocking { addresses.loadAddresses() }.firstOrNull { it.addressId == 41 && it.houseNumber == "52" } }
    }
}
