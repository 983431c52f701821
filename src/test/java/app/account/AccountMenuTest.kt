/*
 * Checks the account menu's two states through AccountViewModelBase. A signed-in user sees a
 * profile entry first and can log out from the last entry, which must clear the token and the
 * stored user and switch the menu to signed-out. A guest gets the signed-out menu.
 */
package app.account

import android.os.Looper
import app.credit2.ItemsState
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import app.flowstate.UiState
import auth.token.TokenManager
import backend.TestBackend
import com.alvora.tbapp.features.account.models.AccountPages
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 39: the account tab's menu greets the signed-in user; signing out ends the session and offers sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class AccountMenuTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Returns null until the view model's state is Success.
     */
    private fun AccountViewModelBase.items(): ItemsState? = (getState().value as? UiState.Success)?.data

    /**
     * Makes up to 100 checks, idling the main looper and sleeping 50 ms after each miss, for about
     * 5 seconds in all.
     */
    private fun await(done: () -> Boolean) = (1..100).any { done() || run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); false } }

    @Test
    fun menuGreetsTheUserAndSignOutEndsTheSession() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        TestBackend.signIn(user)

        val model = koin.get<AccountViewModelBase>()
        model.dispatch()
        await { model.items() is ItemsState.SignedIn }
        val items = model.items()!!.items
        // The first entry is the profile item, and it carries the test user's name.
        assertEquals("Dana Levi", (items.first() as ProfileDrawerItem).name)

        // The log-out entry is assumed to be the last item of the signed-in menu.
        model.onItemSelected(items.last() as SimpleDrawerItem) // "Log out"
        // The sign-out ends only once all three hold: the menu is signed out, the access token is
        // gone, and the stored user is gone.
        await { model.items() is ItemsState.SignedOut && koin.get<TokenManager>().accessToken == null &&
            runBlocking { koin.get<UserDataSource>().getUser() } == null }

        // In the signed-out menu the last entry leads to sign-in.
        assertEquals(AccountPages.SIGN_IN, (model.items()!!.items.last() as SimpleDrawerItem).associatedFragment)
        assertNull(runBlocking { koin.get<UserDataSource>().getUser() })
        assertNull(koin.get<TokenManager>().accessToken)
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        // This test signs nobody in.
        val model = GlobalContext.get().get<AccountViewModelBase>()
        model.dispatch()
        // Waits for any item list, then checks which kind it is.
        await { model.items() != null }
        assertTrue(model.items() is ItemsState.SignedOut)
    }
}
