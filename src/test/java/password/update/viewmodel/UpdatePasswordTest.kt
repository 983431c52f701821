package password.update.viewmodel

import android.os.Looper
import app.password2.UiEffect
import app.password2.UiEvent
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Job 41: a weak new password is refused before any call, a strong one is saved (PasswordAuthScreenTest sets one from the start). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class UpdatePasswordTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /** Signs [TestBackend.user] in as the password step does and opens the screen with the session it hands on. */
    private fun screen(newPassword: String): BaseUpdatePasswordViewModel = runBlocking {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        TestBackend.signIn(user)
        koin.get<BaseUpdatePasswordViewModel>().apply {
            setPassword(koin.get<UserDataSource>().getUser()!!.token)
            handleIntent(UiEvent.PasswordChanged(newPassword))
            handleIntent(UiEvent.ConfirmPasswordChanged(newPassword))
            handleIntent(UiEvent.Submit)
        }
    }

    @Test
    fun weakPasswordIsRefused() {
        val before = TestBackend.user().password
        val model = screen("summer27")
        assertEquals(listOf(R.string.update_password_page_error_password_requirements), model.uiState.value.passwordErrors)
        assertEquals(before, TestBackend.user().password)
    }

    /** A strong one is saved, and the client's log of the call does not show it. */
    @Test
    fun newPasswordIsSavedAndNotLogged() {
        screen("Summer2027")
        TestBackend.await { TestBackend.user().password.takeIf { it == "Summer2027" } }
        assertFalse(ShadowLog.getLogs().any { "Summer2027" in it.msg })
    }
}
