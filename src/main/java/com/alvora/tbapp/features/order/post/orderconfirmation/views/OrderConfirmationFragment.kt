/*
 * Hosts the order confirmation screen, with a Compose view for the content and three view-model
 * flows each handed to a collector tied to the view lifecycle. The navigation arguments supply the
 * order id and the checkout flag, and both go to a coroutine launched on every resume. When the
 * view is destroyed, the view model's voucher state is reset to LoadingOrder. Dismissal uses the
 * activity's back handling when the navigation stack has no earlier destination.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.orderconfirmation.OrderConfirmationViewModel
import app.order.confirmation2.ScooberJobCollector
import app.order.confirmation2.FlagRefreshCollector
import app.order.confirmation2.OrderEventCollector
import app.order.confirmation2.OrderConfirmationFragmentArgs
import app.preorder.ScreenContent
import app.review.InAppReviewManager
import app.tracking.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentOrderConfirmationBinding
import kotlinx.coroutines.launch
import marketingpopup.ComposeMarketingPopupBridge
import observers.FlowObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderconfirmation2.OrderState

class OrderConfirmationFragment :
    fragment.BaseFragment(R.layout.fragment_order_confirmation),
    ComposeMarketingPopupBridge {

    private val binding: FragmentOrderConfirmationBinding by viewBinding(FragmentOrderConfirmationBinding::bind)

    val viewModel: OrderConfirmationViewModel by viewModel()

    val args by navArgs<OrderConfirmationFragmentArgs>()

    /**
     * Koin resolves this lazily, so no instance exists until the first access to value.
     */
    internal val trackerService: Lazy<InAppReviewManager> = inject()

    override fun dismiss() {
        // When the stack has no earlier destination there is nothing to navigate up to, so back
        // handling goes to the activity.
        if (findNavController().previousBackStackEntry == null) requireActivity().onBackPressed() else findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so a recreated view would otherwise begin from the
        // last state seen rather than LoadingOrder.
        viewModel.voucherState.value = OrderState.LoadingOrder
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // This runs in the view model's scope, not the fragment's, and a new coroutine starts
            // on every resume.
            viewModelScope.launch {
                app.orderconfirmation.OnCreatedCoroutine(
                    this,
                    this@with,
                    args.orderId,
                    viewLifecycleOwner,
                    args.isFromCheckout,
                    true
                )
            }
        }
        // The screen is reported again on every resume, including returns from other screens.
        AnalyticsDispatcher.show(
            requireActivity(),
            FirebaseScreenId.ORDER_CONFIRMATION.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderConfirmationComposeView.setContent {
            ScreenContent(this@OrderConfirmationFragment, 3).invoke(currentComposer, 0)
        }

        // Each observer is bound to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        FlowObserver(viewLifecycleOwner, viewModel.jobResponseFlow) {
            ScooberJobCollector(this).collect(it)
        }
        FlowObserver(viewLifecycleOwner, viewModel.uiStateFlow) {
            FlagRefreshCollector(this).collect(it)
        }
        FlowObserver(viewLifecycleOwner, viewModel.eventFlow) {
            OrderEventCollector(this@OrderConfirmationFragment).collect(it)
        }
    }

}
