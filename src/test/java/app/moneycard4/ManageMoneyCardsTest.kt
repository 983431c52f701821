/*
 * Exercises the money card management view model against the backend store. It lists two seeded
 * cards, requests a replacement for one reported stolen, and cancels the other. Cards are added
 * straight to the user's record, and the token and stored user are set before the view model is
 * fetched. Each step waits with await, which keeps checking until its lambda gives a non-null
 * value, on either the view model's state or the backend record.
 */
package app.moneycard4

import android.os.Looper
import app.flowstate.UiState
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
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
import backend.TestBackend.await

/** Job 47: card management lists the user's money cards; a stolen card is replaced by one sent to the user's address; a cancelled card is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ManageMoneyCardsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun listsAndCancelsACard() {
        val user = TestBackend.user()
        // The cards are seeded in this order, which is the order the list assertion below expects.
        val keep = Store.MoneyCard("mc-keep", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true }.also { user.moneyCards.add(it) }
        val lost = Store.MoneyCard("mc-lost", "4580000055556666", "77", "Lunch", 500.0).apply { activated = true }.also { user.moneyCards.add(it) }
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        // Blocks until the user is stored, so the view model sees a signed-in user.
        runBlocking(Dispatchers.IO) { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, firstName = user.firstName), true) }
        val viewModel = koin.get<MoneyCardViewModel>()

        viewModel.refresh()
        // Waits for a Success state and takes its data via component1; Loading or Error keeps the
        // wait going.
        val cards = await { (viewModel.getLoadingState().value as? UiState.Success)?.component1() }
        // Each listed cardId is the matching card's num as a string, in seeded order.
        assertEquals(listOf(keep.num, lost.num).map { it.toString() }, cards.map { it.cardId })
        // lastDigits are the last four digits of each number; for example, 4580000011112222 gives
        // 2222.
        assertEquals(listOf("2222", "6666"), cards.map { it.lastDigits })

        val home = TestBackend.address(user)
        // The lost card is named by its num, and the delivery address by the id of the address the
        // backend holds for this user.
        viewModel.requestCard(lost.num.toString(), home.id.toString(), RequestCardState.STOLEN) // the delivery address screen's choice
        // Done once the record has two cards again but none is mc-lost, meaning the stolen card
        // was removed and a replacement added.
        await { user.moneyCards.takeIf { cards -> cards.size == 2 && cards.none { it.id == "mc-lost" } } }

        viewModel.updateCard(keep.num.toString(), "not needed") // the cancel sheet's submit
        // Waits until the card update's state is Loading or Error.
        val result = await { viewModel.getCardState().value.takeIf { it is UiState.Loading || it is UiState.Error } }
        // Only Loading passes; an Error state fails here.
        assertEquals(UiState.Loading::class, result::class) // the sheet's "cancelled successfully"
        // After the cancel only the replacement is left, and it carries the same company id as the
        // seeded cards.
        assertEquals(listOf("77"), user.moneyCards.map { it.companyId })
        assertEquals(false, user.moneyCards.any { it.id == "mc-keep" })
    }
}
