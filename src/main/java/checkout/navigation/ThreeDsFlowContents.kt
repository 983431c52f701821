package checkout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.checkout.ThreeDsFlowScreen
import com.alvora.tbapp.features.order.pre.checkout.views.ThreeDsFlowBottomSheet

/** The 3-D Secure sheet's content: the issuer's page of its URL, closing the sheet when asked. */
@Composable
internal fun ThreeDsFlowContent(parentFragment: ThreeDsFlowBottomSheet) {
    val dismiss = remember(parentFragment) { ThreeDsDismissAction(parentFragment) }
    ThreeDsFlowScreen.ThreeDsFlow(parentFragment.args.threeDsUrl, parentFragment.viewModel) { dismiss.invoke() }
}
