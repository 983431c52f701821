package com.alvora.tbapp.features.location.add.company

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.location.addresses.UserAddressesBottomSheetDirections
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.location.add.AddLocationStartDestinationOptions
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 4 on screen: the addresses sheet's company entry opens the company-address screen, which lists the company's addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.location.add.company"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class AddCompanyAddressScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun companyAddressesAreListed() {
        ShadowChoreographer.setPaused(true) // the list's loading spinner
        GlobalContext.get().get<TokenSetter>().setToken(TestBackend.user().accessToken) // as the app's sign-in leaves it
        // The extras the addresses sheet's NavigateBack navigation hands AddLocationActivity.
        val args = UserAddressesBottomSheetDirections.toAddLocation(AddLocationStartDestinationOptions.ADD_COMPANY_ADDRESS.fragmentId).arguments
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddLocationActivity::class.java).putExtras(args)
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it.startsWith("Menachem Begin 132") } }
    }
}
