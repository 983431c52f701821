package features.coupons

import android.os.Looper
import app.flowstate.UiState
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 53: the benefits page's coupons tab lists the coupons the user can still use. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class MyCouponsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun listsUsableCouponsOnly() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        runBlocking(Dispatchers.IO) { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, firstName = user.firstName), true) }

        assertEquals(listOf("WELCOME20"), myCoupons(koin.get()))
        user.couponUses[502] = 1 // the one-time welcome coupon was used on an order
        assertEquals(emptyList<String>(), myCoupons(koin.get()))
    }

    /** What the tab shows: the codes of the coupons its view model loads. */
    private fun myCoupons(viewModel: CouponsViewModel): List<String?> {
        viewModel.fetchUserCoupons()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            when (val state = viewModel.coupons.value) {
                is UiState.Success -> return state.component1().map { it.code }
                is UiState.Error -> error("coupons failed: ${state.component1()}; backend calls: ${backend.Backend.log}")
                else -> Thread.sleep(50)
            }
        }
        error("timed out; backend calls: " + backend.Backend.log)
    }
}
