/*
 * Lists the user's active orders from the activity-scoped billing view model and opens order
 * details when one is tapped. The adapter is built in onCreate, before onViewCreated attaches it
 * to the recycler. Two flows drive the screen: an error state clears the rows, and each orders
 * emission either fills the list or hides the whole view. A cancelled-order result triggers a
 * forced refetch, which returns through the orders flow.
 */
package com.alvora.tbapp.features.billing.activeorders.views

import adapters.ActiveOrdersAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import billing.viewmodel.BillingViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentActiveOrdersBinding
import com.alvora.tbapp.features.billing.models.OrderAction
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import decorations.ListDividerDecoration
import extensions.dpToPx
import app.extensions.navigate
import extensions.setResultListener
import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.gencycler.listeners.OnItemClickedListener
import flows.FlowObserver
import app.billing.ui.BillingToTransactionInfoAction as OrderDetailsDirection
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.State

class ActiveOrdersFragment : BaseBindingFragment(R.layout.fragment_active_orders), OnItemClickedListener<GencyclerModel> {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModel<BillingViewModel>()

    private val binding by viewBinding(FragmentActiveOrdersBinding::bind)

    lateinit var activeOrdersAdapter: ActiveOrdersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeOrdersAdapter = ActiveOrdersAdapter(requireContext())
        activeOrdersAdapter.clickHandler.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecoration = ListDividerDecoration(requireContext()).also { itemDecoration ->
            itemDecoration.setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.money_card_adapter_divider))
            itemDecoration.dividerInset = dpToPx(40)
        }
        with(binding.activeOrdersFragmentActiveOrdersRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = activeOrdersAdapter
            addItemDecoration(itemDecoration)
        }

        FlowObserver(viewLifecycleOwner, viewModel.stateFlow()) {
            // Only the rows are cleared here; the view's visibility is left as the orders flow
            // last set it.
            if (it is State.Error) activeOrdersAdapter.clear()
        }

        // The fragment's view is shown only while there are orders to display
        FlowObserver(viewLifecycleOwner, viewModel.activeOrders()) { orders ->
            if (orders.isNotEmpty() && viewModel.selectedTab() == 0) {
                // Rows are replaced only for a non-empty list while tab 0 is selected. For
                // example, three orders with tab 1 selected hide the view and leave the old rows
                // in the adapter.
                activeOrdersAdapter.replace(orders)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        setResultListener(this, "is_order_cancelled_key") {
            // Only a true result refetches; the new list arrives through the orders flow above.
            if (it as Boolean) viewModel.fetchActiveOrders(forceRefresh = true)
        }
    }

    override fun onItemClicked(model: GencyclerModel, position: Int) {
        // Clicks are expected only from UserActiveOrder rows, since the cast fails for any other
        // model.
        val activeOrder = model as UserActiveOrder
        val orderId = activeOrder.orderId
        // A deliveryMethod of "1" maps to DELIVERY and any other value to PICKUP. The CANCEL
        // action is offered only when the order allows cancellation.
        val orderData = OrderData(
            orderId = orderId,
            restaurantId = activeOrder.restaurantId,
            restaurantName = activeOrder.restaurantName,
            transactionType = if (activeOrder.deliveryMethod == "1") TransactionType.DELIVERY
            else TransactionType.PICKUP,
            actionState = if (activeOrder.isCancellationEnabled) OrderAction.CANCEL
            else OrderAction.NONE,
            review = null
        )
        navigate(OrderDetailsDirection(orderData), this)
    }
}
