package com.alvora.tbapp

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home as a returning, signed-in user's start leaves it (onboarding done, an address chosen), and its account menu's pages. */
object SignedInHome {
    fun start(user: Store.User): HomeNavigationActivity {
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        return Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
    }

    /** The My account tab's menu row [row] (scrolled to) tapped: the page it starts, as Android starts it. */
    fun openAccountPage(home: HomeNavigationActivity, row: Int): Activity {
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        var index = 0
        Screen.awaitText(home) { texts -> texts.firstOrNull { it == home.getString(row) } ?: run {
            // The menu grows when the user's cards are loaded; rows below the screen are scrolled to, one at a time.
            val list = Screen.nodes(home).firstOrNull { SemanticsActions.ScrollToIndex in it.config }
            runCatching { list?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index++ % 16) }.onFailure { index = 0 }; null } }
        Screen.click(home, text = home.getString(row))
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
    }

    /** Discover's banner of the user's active order tapped: the order's page opens in Home. */
    fun openActiveOrder(home: HomeNavigationActivity) {
        val banner = TestBackend.await(java.time.Duration.ofMillis(200)) {
            Screen.nodes(home).firstOrNull { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null } == "activeOrderBanner" }
        }
        banner.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
