/*
 * Checks what the app does when the backend no longer accepts its tokens, with
 * MarketingUpdater.update as the authenticated call. Each test signs a user in and replaces tokens
 * in the backend's Store, so the app's copies no longer match. It then compares the count of
 * RefreshToken calls in Backend.log before and after. An expired access token must cost one
 * refresh and let the call succeed. An unknown refresh token must cost one refresh and make the
 * call fail.
 */
package jwt

import android.os.Looper
import auth.token.TokenManager
import backend.Backend
import backend.Store
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import marketing.MarketingUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 13: a call answered 401 for an expired access token refreshes the tokens once and goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class JwtAuthenticatorTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    private fun signIn(user: Store.User) = runBlocking {
        TestBackend.signIn(user)
        // Idling the main looper runs the work the sign-in posted there before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts while holding the log's lock, so entries added from other threads don't change the
     * list during the count.
     */
    private fun refreshCalls() = synchronized(Backend.log) { Backend.log.count { it.contains("RefreshToken") } }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        val user = TestBackend.user()
        signIn(user)
        // Store.token(24) makes a new token the app does not hold, so the app's next call carries
        // a stale access token.
        user.accessToken = Store.token(24) // the server lets the app's access token expire
        val refreshed = refreshCalls()

        runBlocking { GlobalContext.get().get<MarketingUpdater>().update(true) }

        assertTrue(user.wantPromotions)
        // Exactly one refresh happened for the retried call.
        assertEquals(refreshed + 1, refreshCalls())
        // The app's TokenManager now holds the access token the backend issued in the refresh.
        assertEquals(user.accessToken, GlobalContext.get().get<TokenManager>().accessToken)
    }

    @Test
    fun unknownRefreshTokenFailsTheCallWithoutLooping() {
        val user = TestBackend.user(email = "omer@example.com")
        signIn(user)
        user.accessToken = Store.token(24)
        user.refreshToken = Store.token(24)
        val refreshed = refreshCalls()

        val failure = runCatching { runBlocking { GlobalContext.get().get<MarketingUpdater>().update(true) } }

        assertTrue(failure.isFailure)
        // wantPromotions stays false because the update never reached the server.
        assertEquals(false, user.wantPromotions)
        // One refresh attempt, then failure, so the authenticator does not keep retrying.
        assertEquals(refreshed + 1, refreshCalls())
    }
}
