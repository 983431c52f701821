package com.alvora.tbapp.features.home

import androidx.compose.ui.semantics.SemanticsProperties
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 0: Home of a signed-in user with an address shows its tabs, and a tapped tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.home.tabs"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class HomeTabsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun theTabsShowAndOpenTheirScreens() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)) }
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(account.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()

        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it.contains("Napoli Pizza") } }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it.contains(account.firstName) } }
    }
}
