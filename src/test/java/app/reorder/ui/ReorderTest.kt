/*
 * Submits a reorder for an order id that the test never seeds and waits for the view model to
 * settle. It asserts that the result is Failed and that the backend logged the ReOrder POST with a
 * 404.
 */
package app.reorder.ui

import app.flowstate.UiState
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 38: a reorder of an order the backend does not know fails (the reorder itself: ReorderScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ReorderTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun anOrderTheBackendRefusesIsNotReordered() {
        val account = TestBackend.user()
        // The token makes the reorder request go out as this user.
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)
        val viewModel = GlobalContext.get().get<ReorderViewModel>()
        viewModel.submitReorder(OrderHistoryDetails(orderId = 424242, resId = 101, deliveryMethod = 2), PartialReorderSource.ORDER_HISTORY, false, false, false)
        // takeIf lets through only the three settled states, so await keeps polling past any other
        // state.
        val state = await { viewModel.reorderState.value.takeIf { it is UiState.Success || it is UiState.Failed || it is UiState.Error } }
        // Only the class is compared, so the Failed state's contents are not checked.
        assertEquals(UiState.Failed::class, state::class)
        // Each log line is expected to start with the method and path and end with the status
        // code.
        assertEquals(true, backend.Backend.log.any { it.startsWith("POST ReOrder") && it.endsWith("404") })
    }
}
