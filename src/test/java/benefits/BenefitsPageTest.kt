package benefits

import backend.TestBackend
import backend.TestBackend.await
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 53 (benefits page): the benefits page of a signed-in user opens the address that the user's account carries. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class BenefitsPageTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    @Test
    fun theBenefitsPageOpensTheUsersPageAddress() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        TestBackend.signIn(user)

        val page = koin.get<BenefitsViewModelBase>()
        page.loadBenefits(true)
        // The page in the app's language, Hebrew until the user picks another.
        assertEquals("https://benefits.orders.example/he", await { page.benefitsState().value })
    }
}
