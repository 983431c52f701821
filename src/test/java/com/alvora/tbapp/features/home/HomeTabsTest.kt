package com.alvora.tbapp.features.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.robolectric.Shadows.shadowOf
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
import java.time.Duration

/**
 * Job 0: Home of a signed-in user with an address shows its tabs, and a tapped tab opens its screen. Job 39: the account
 * menu of a user with a money card and credit has their rows; jobs 43 and 45: its Settings and About rows open their pages.
 * Jobs 14 and 35: Discover's list shows the user's active order as a banner.
 */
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
        val account = TestBackend.user().apply {
            moneyCards.add(Store.MoneyCard("mc-home", "4580000011113333", "77", "Lunch", 500.0).apply { activated = true })
            credit = 20.0
        }
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)) }
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(account.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        // Jobs 14 and 35: Discover shows the user's active order as a banner, fetched when Home starts.
        TestBackend.await(Duration.ofMillis(200)) { Screen.nodes(home).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "activeOrderBanner" } }

        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it.contains("Napoli Pizza") } }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        Screen.awaitText(home) { texts -> texts.takeIf { home.getString(R.string.page_account_corporate_account) in it && home.getString(R.string.page_account_10bis_credit) in it } }

        open(home, 8, R.string.page_account_settings, R.string.page_settings_title)
        open(home, 10, R.string.page_account_about_and_term_of_use, R.string.page_about_and_policy_title)
    }

    /** The menu's row [index] ([row]), scrolled to and tapped, opens a page that shows [title]. */
    private fun open(home: android.app.Activity, index: Int, row: Int, title: Int) {
        Screen.nodes(home).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        Screen.click(home, text = home.getString(row))
        val page = Robolectric.buildActivity(NewGraphedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Screen.awaitText(page) { texts -> texts.firstOrNull { it == page.getString(title) } }
    }
}
