/*
 * Gives a signed-in user an activated money card and credit. It then loads the account menu and
 * checks the pages its plain entries link to, which must include the credit page and the benefits
 * page.
 */
package app.account

import android.os.Looper
import app.credit2.ItemsState
import app.drawer.SimpleDrawerItem
import app.flowstate.UiState
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.AccountPages
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 39: a signed-in user with a money card and 10bis credit gets the menu with the credit and benefits entries. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"])
class AccountMenuCreditTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { TestBackend.start() } }

    /**
     * Returns null until the state is Success with a signed-in item list. Entries that are not
     * SimpleDrawerItem map to null.
     */
    private fun AccountViewModelBase.pages(): List<AccountPages?>? =
        ((getState().value as? UiState.Success)?.data as? ItemsState.SignedIn)?.items?.map { (it as? SimpleDrawerItem)?.associatedFragment }

    @Test
    fun aUserWithCreditSeesTheCreditAndBenefitsEntries() {
        val user = TestBackend.user(email = "credit@example.com", phone = "0507654321")
        user.moneyCards.add(Store.MoneyCard("mc-menu", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        // Adds credit on top of the activated card.
        user.credit = 60.0
        TestBackend.signIn(user)

        val model = GlobalContext.get().get<AccountViewModelBase>()
        model.dispatch()
        // Polls up to 100 times, idling the main looper and sleeping 50 ms between tries. The !!
        // fails after about 5 seconds.
        val pages = (1..100).firstNotNullOfOrNull { model.pages() ?: run { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); null } }!!
        // The message lists the pages found, so a failure shows what the menu held.
        assertTrue(pages.toString(), AccountPages.ALVORA_CREDIT in pages && AccountPages.BENEFITS_PAGE in pages)
    }
}
