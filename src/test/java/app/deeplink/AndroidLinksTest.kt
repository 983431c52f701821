package app.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.AccountFragment
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.grouppage.GroupPageActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location.addresses2.AddressesListViewModel
import app.account.AccountViewModelBase
import app.drawer.SimpleDrawerItem
import app.flowstate.UiState
import com.alvora.tbapp.features.account.models.AccountPages
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job 60 with the screens the links open (jobs 7, 18, 19, 21, 35, 39, 46, 47, 50, 52): each link is sent as Android sends
 * it, a VIEW intent to the activity that the manifest resolves it to: each to a running Home, and one on a cold start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.deeplink.links"],
)
class AndroidLinksTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
        @AfterClass @JvmStatic fun after() = reachableAgain()
    }

    private val site = "https://www.orders.example"

    @Test
    fun eachLinkOpensItsScreenInARunningHomeAndOnAColdStart() {
        val home = signedInHome(Intent(Intent.ACTION_MAIN))
        await(Duration.ofMillis(200)) { home.get().ready.takeIf { it } }
        for ((url, opened) in links()) {
            home.deliver(link(url))
            opened(home.get())
        }
        // QA debug: the signed-in user's menu (the /settings link above opened it) offers the QA page at once.
        home.deliver(link("alvora://debug/qa"))
        val menu = home.get().getViewModel<AccountViewModelBase>()
        await(Duration.ofMillis(200)) { (menu.getState().value as? UiState.Success)?.data?.items
            ?.firstOrNull { (it as? SimpleDrawerItem)?.associatedFragment == AccountPages.QA_DEBUG_PAGE } }
        // A cold start by a mini-feed link (the Home before is gone, as its process would be; the user stays signed in):
        // the link waits for the list to load, then opens the collection.
        home.pause().stop().destroy()
        miniFeedShown(Robolectric.buildActivity(HomeNavigationActivity::class.java, link("$site/minifeed/cafe-rothschild")).setup().get())
        // The billing report's user-report link is NewGraphedActivity's.
        val report = Robolectric.buildActivity(NewGraphedActivity::class.java, link("$site/user-report?source=sms")).setup().get()
        assertEquals(R.id.billing_report_nav_graph, report.sessionManager.graph.id)
    }

    /** Each link with what the user sees once it is handled. */
    private fun links(): List<Pair<String, (HomeNavigationActivity) -> Unit>> = listOf(
        "$site/menu/sitting/106" to { home ->
            assertEquals(SelectedRoute.SITTING.value, started(home, OrderActivity::class.java).getIntExtra("selected_route", 0))
            // Job 7: the sit-in route the link chose puts Dine in in Search's place in Home's bar at once (the pickup link next puts it back).
            await<Any>(Duration.ofMillis(200)) { com.alvora.tbapp.Screen.nodes(home).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "DINE_IN_TAG" } }
        },
        "$site/menu/pickup/101" to { home ->
            val menu = started(home, OrderActivity::class.java)
            assertEquals(101, menu.getIntExtra("restaurant_id", 0))
            assertEquals(SelectedRoute.PICKUP.value, menu.getIntExtra("selected_route", 0))
        },
        "$site/minifeed/cafe-rothschild" to ::miniFeedShown,
        "$site/search/pickup?kosher=true" to { home ->
            // From the mini-feed page: the list, for pickup, shows only the kosher restaurants, and still does once it has
            // settled (the list clears its filters each time it resumes; the link's come after).
            val list = await(Duration.ofMillis(200)) { fragment<RestaurantListFragment>(home) }
            fun kosherOnly() = list.viewModel.state.value.uiState.takeIf { !it.isLoading && it.selectedRoute == SelectedRoute.PICKUP &&
                host(home).navController.currentDestination?.id == R.id.restaurantListFragment &&
                it.selectedFilters.map { it.key } == listOf("kosher") && it.visibleList.filterIsInstance<Restaurant>().run { isNotEmpty() && all { RestaurantTag.KOSHER in it.tags } } }
            await(Duration.ofMillis(200)) { kosherOnly() }
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) }
            assertNotNull(kosherOnly())
        },
        "$site/group/1" to { home -> assertEquals(1, started(home, GroupPageActivity::class.java).getIntExtra("group_id", 0)) },
        "$site/order-success/4711" to { home ->
            await<Any>(Duration.ofMillis(200)) { host(home).navController.currentDestination?.takeIf { it.id == R.id.orderConfirmationFragment } }
        },
        "$site/alvora-credit" to { home ->
            assertEquals(R.navigation.alvora_credit_manage_nav_graph, started(home, NewGraphedActivity::class.java).getIntExtra("nav_graph_id", 0))
        },
        "$site/link-credit-card" to { home ->
            assertEquals("/link-credit-card", started(home, MoneyCardsManagementActivity::class.java)
                .getParcelableExtra<LinkCreditCardDeepLink>("link_credit_card_deep_link")!!.source)
        },
        "$site/settings" to { home -> await<Any>(Duration.ofMillis(200)) { fragment<AccountFragment>(home) } },
    )

    /** The VIEW intent of a tapped link, to the activity the manifest resolves it to (singleTask: a running Home takes it). */
    private fun link(url: String): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return intent.setClassName(target.packageName, target.name)
    }

    /** A signed-in user with a money card and credit, at the stand-in's address, whose Home is started by [intent]. */
    private fun signedInHome(intent: Intent): ActivityController<HomeNavigationActivity> {
        ShadowChoreographer.setPaused(true)
        unreachableBranch()
        val user = TestBackend.user()
        if (user.moneyCards.isEmpty()) user.moneyCards.add(Store.MoneyCard("mc-links", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        user.credit = 50.0
        Store.orders.getOrPut(4711) { Store.Order(4711, user.id, 101, 1, emptyList(), null) }
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        GlobalContext.get().get<AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        return Robolectric.buildActivity(HomeNavigationActivity::class.java, intent).setup()
    }

    private fun miniFeedShown(home: HomeNavigationActivity) {
        await(Duration.ofMillis(200)) { host(home).navController.currentDestination?.takeIf { it.id == R.id.restaurantListMiniFeedFragment } }
    }

    private fun started(home: HomeNavigationActivity, screen: Class<*>): Intent =
        await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == screen.name } }

    private fun host(home: HomeNavigationActivity) =
        home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as NavHostFragment

    private inline fun <reified T> fragment(home: HomeNavigationActivity): T? =
        host(home).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

}

/**
 * Home reads a link when the link SDK's session callback comes. Its server can't be reached from here: its https calls
 * are refused at once (as offline, where the SDK calls back at once) and not retried, so the callback comes in time.
 * Home starts that session itself on each resume; the SDK's own start on resume (which on a device waits for the
 * store's install referrer, which Robolectric may answer at once) would be queued ahead of it and, unanswered,
 * retried without end, so that Home's callback never came.
 */
fun unreachableBranch() {
    System.setProperty("https.proxyHost", "127.0.0.1")
    System.setProperty("https.proxyPort", "9")
    io.branch.referral.Branch.getInstance().setRetryCount(0)
    io.branch.referral.Branch.expectDelayedSessionInitialization(true)
}

fun reachableAgain() = listOf("https.proxyHost", "https.proxyPort").forEach { System.clearProperty(it) }

/** A new intent to a running singleTask activity, as Android delivers it: paused, onNewIntent, resumed. */
fun <T : android.app.Activity> ActivityController<T>.deliver(intent: Intent) = pause().newIntent(intent).resume()
