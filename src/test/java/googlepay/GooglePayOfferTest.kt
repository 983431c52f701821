package googlepay

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.checkout.viewmodel.CheckoutStateViewModel
import app.flowstate.CompletableState
import app.network3.TokenSetter
import backend.TestBackend
import checkout.CheckoutAction
import checkout.CheckoutArgs
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 33: the checkout offers Google Pay only when the device's wallet says it can pay. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class GooglePayOfferTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun googlePayIsOfferedOnlyWhenTheWalletIsReady() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        koin.get<TokenSetter>().setToken(user.accessToken)
        val features = listOf(UserEnabledFeatures.IS_GOOGLE_PAY_AVAILABLE.value)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken, enabledFeatures = features), true) }

        // The checkout screen, as its fragment gets it from Koin, reports its Google Pay helper once created.
        val viewModel = koin.get<CheckoutStateViewModel>()
        val helper = GooglePayHelper(ApplicationProvider.getApplicationContext())
        viewModel.dispatch(CheckoutAction.OnCheckoutCreated(helper, CheckoutArgs(false)))
        await { viewModel.state.value.takeIf { it.googlePayState is CompletableState.Completed } }
        assertFalse("the wallet is not ready", viewModel.state.value.uiState.isGooglePayAvailable)

        PaymentsClient.setReadyToPayForTests(true)
        try {
            viewModel.dispatch(CheckoutAction.OnCheckoutCreated(helper, CheckoutArgs(false)))
            await { viewModel.state.value.uiState.isGooglePayAvailable.takeIf { it } }
        } finally {
            PaymentsClient.setReadyToPayForTests(false)
        }
    }
}
