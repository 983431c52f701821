package mobilepayment

import androidx.compose.runtime.Composable
import app.mobilepayment.card.MobilePaymentCodeUi
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.mobilepayment.token.MobilePaymentCodeFragment
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paymentcode.MobilePaymentViewModel

/**
 * The restaurant's payment code screen of MobilePaymentCodeFragment:
 * MobilePaymentCodeUi, with the fragment's view model and arguments; its back arrow leaves the page.
 */
@Composable
internal fun MobilePaymentCodeContent(fragment: MobilePaymentCodeFragment) {
    // The fragment's own view model (same store owner).
    val viewModel: MobilePaymentViewModel = koinViewModel(viewModelStoreOwner = fragment)
    val users = koinInject<UserDataSource>()
    MobilePaymentCodeUi(viewModel, users.currentUser() != null, MobilePaymentCodeFragmentArgs.fromBundle(fragment.requireArguments()), fragment)
}
