package com.alvora.tbapp.features.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.robolectric.Shadows.shadowOf
import app.network3.TokenSetter
import app.route.RouteHolder
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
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
 * Job 0: Home of a signed-in user with an address shows its tabs, and a tapped tab opens its screen: Search, Cashier (the
 * user pays by money card), My orders, Discover and My account; for a sit-in route, Dine in in Search's place. Job 39: the account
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
            features.add(UserEnabledFeatures.MOBILE_PAYMENT.value)
        }
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)) }
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(account.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val controller = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup()
        val home = controller.get()
        // Jobs 14 and 35: Discover shows the user's active order as a banner, fetched when Home starts.
        val banner = { TestBackend.await(Duration.ofMillis(200)) { Screen.nodes(home).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "activeOrderBanner" } } }
        banner()

        Screen.click(home, text = home.getString(R.string.bottom_navigation_search))
        Screen.awaitText(home) { Screen.nodes(home).firstOrNull { SemanticsActions.SetText in it.config } }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_cashier_code))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it.endsWith("3333") } }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))
        Screen.awaitText(home) { texts -> texts.firstOrNull { it.contains("Napoli Pizza") } }
        Screen.click(home, text = home.getString(R.string.bottom_navigation_restaurants_list))
        banner()
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        Screen.awaitText(home) { texts -> texts.takeIf { home.getString(R.string.page_account_corporate_account) in it && home.getString(R.string.page_account_10bis_credit) in it } }

        open(home, 8, R.string.page_account_settings, R.string.page_settings_title)
        open(home, 10, R.string.page_account_about_and_term_of_use, R.string.page_about_and_policy_title)

        // A user who sits in at restaurants: Home, opened again, has Dine in in Search's place; it lists the places to sit.
        GlobalContext.get().get<RouteHolder>().route = SelectedRoute.SITTING
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        Screen.click(again, text = again.getString(R.string.bottom_navigation_dine_in))
        Screen.awaitText(again) { texts -> texts.firstOrNull { it.startsWith("Cafe Rothschild") } }
    }

    /** The menu's row [index] ([row]), scrolled to and tapped, opens a page that shows [title]. */
    private fun open(home: android.app.Activity, index: Int, row: Int, title: Int) {
        Screen.nodes(home).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        Screen.click(home, text = home.getString(row))
        val page = Robolectric.buildActivity(NewGraphedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Screen.awaitText(page) { texts -> texts.firstOrNull { it == page.getString(title) } }
    }
}
