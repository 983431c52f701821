/*
 * Shows one order's details on a Compose screen and handles cancelling that order. The order comes
 * from the navigation arguments. It is given to the view model on creation and passed into
 * TransactionInfoUi. The fragment then collects the view model's cancelOrderState and answers each
 * state with a dialog or a snackbar. Both dialogs are kept in the shared DelegateHolder slot,
 * which stops them stacking and is cleared when the view is destroyed.
 */
package com.alvora.tbapp.features.billing.transactions.info

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.billing.transactioninfo.RefreshTransactionAction
import app.billing.transactioninfo.TransactionInfoUi
import app.billing.transactioninfo.TransactionInfoFragmentArgs
import app.billing.transactioninfo.TransactionInfoViewModel
import app.tracking.AnalyticsDispatcher
import app.ui2.ActionClickListener
import app.ui2.CallbackClickListener
import app.ui2.DelegateHolder
import app.ui2.NoOpClickListener
import app.update.state.UpdateUiState
import bindings.ViewFinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentTransactionInfoBinding
import com.alvora.tbapp.features.billing.models.OrderData
import flows.LifecycleFlowCollector
import fragment.BaseFragment
import norsara.com.core.views.snackBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionInfoFragment : BaseFragment(R.layout.fragment_transaction_info) {
    /**
     * Resolved through Koin, and the same instance goes to TransactionInfoUi, so the Compose
     * screen and the state collection share one view model.
     */
    val viewModel: TransactionInfoViewModel by viewModel()
    private val navArgs: TransactionInfoFragmentArgs by navArgs()
    /**
     * Looks up the compose view and throws a NullPointerException naming the resource if the
     * layout lacks it; the root must be a ConstraintLayout, or the cast below throws
     * ClassCastException.
     */
    private val binding: FragmentTransactionInfoBinding by viewBinding({ fragment: Fragment ->
        val view = fragment.requireView()
        val composeView = ViewFinder.find(R.id.transaction_info_compose_view, view) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.transaction_info_compose_view)
            )
        view as ConstraintLayout
        FragmentTransactionInfoBinding.bind(view)
    })
    /**
     * Read from the navigation arguments on first access and reused afterwards, so onCreate and
     * the Compose content see the same object.
     */
    val orderData: OrderData by lazy { navArgs.orderData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including after recreation, but not when only the view
        // is rebuilt.
        viewModel.onReorderClicked(orderData)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.instance.show(requireActivity(), FirebaseScreenId.TRANSACTION_PAGE.id)
    }

    override fun onDestroyView() {
        // Dismissing here keeps a dialog from outliving its view, and clearing the slot lets the
        // next view's guard show a fresh dialog.
        DelegateHolder.delegate?.dismiss()
        DelegateHolder.delegate = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Try again only switches the view model into loading; back goes through the activity's
        // dispatcher, so any registered back handlers still run.
        binding.transactionInfoComposeView.setContent {
            TransactionInfoUi(
                viewModel = viewModel, orderData = orderData, onTryAgainClicked = { viewModel.setLoading(true) },
                onBackPressedClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )
        }
        // Collection is tied to the view lifecycle owner, which matches the dialogs that are torn
        // down in onDestroyView.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.cancelOrderState) {
            when (it) {
                is UpdateUiState.Idle -> {}
                is UpdateUiState.InProgress -> {
                    val context = requireContext()
                    // Passed to the positive button, so confirming the cancellation runs this
                    // action with the fragment.
                    val onConfirmCancel = RefreshTransactionAction(this)
                    val dialog = DelegateHolder.delegate
                    // Only one dialog is shown at a time
                    if (dialog == null || !dialog.isShowing) {
                        // Stored in DelegateHolder so onDestroyView can dismiss it, and so
                        // repeated InProgress emissions see it still showing and skip it.
                        DelegateHolder.delegate = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.page_billing_report_cancel_order_dialog_title)
                            .setMessage(R.string.page_billing_report_cancel_order_dialog_message)
                            .setPositiveButton(
                                context.getString(R.string.page_billing_report_cancel_order_dialog_positive_button),
                                ActionClickListener(onConfirmCancel)
                            )
                            .setNegativeButton(
                                context.getString(R.string.page_billing_report_cancel_order_dialog_negative_button),
                                NoOpClickListener()
                            )
                            .create().apply { show() }
                    }
                }

                is UpdateUiState.ShowFailed -> {
                    val failedView = requireView()
                    // Uses the failure's own message if it has one; a cause with a null message
                    // shows error_message_general instead.
                    val failedMessage = it.cause.message
                        ?: requireContext().getString(R.string.error_message_general)
                    failedView.snackBar(failedMessage, Snackbar.LENGTH_LONG)
                }

                is UpdateUiState.Completed -> {
                    val context = requireContext()
                    // Acknowledging leaves the screen through the same back dispatcher as the back
                    // button.
                    val onAcknowledge = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    val dialog = DelegateHolder.delegate
                    // Same guard as above: while the confirmation dialog or an earlier one is
                    // still showing, no completion dialog is shown.
                    if (dialog == null || !dialog.isShowing) {
                        DelegateHolder.delegate = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.page_billing_report_order_cancelled_dialog_title)
                            .setMessage(R.string.page_billing_report_order_cancelled_dialog_message)
                            .setPositiveButton(
                                R.string.page_billing_report_order_cancelled_dialog_button,
                                CallbackClickListener(onAcknowledge)
                            )
                            .create().apply { show() }
                    }
                }
            }
        }
    }
}
