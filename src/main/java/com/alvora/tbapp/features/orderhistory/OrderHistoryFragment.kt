/*
 * Shows the order history screen and ties it to OrderHistoryViewModel. Each time the view is
 * created, the fragment asks the view model to load more orders, renders the Compose content,
 * starts collecting order events, and logs a viewed-history event. Each time the view is
 * destroyed, it asks the view model to refresh. A screen view is reported on every resume.
 */
package com.alvora.tbapp.features.orderhistory

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentOrderHistoryBinding
import app.extensions.getCachedColor
import app.extensions.setStatusBarColor2
import fragment.BaseFragment
import kotlinx.coroutines.launch
import app.orderhistory.ui.OrderHistoryContentRenderer
import app.orderhistory.ui.OrderHistoryEventsCollector
import app.orderhistory.ui.OrderHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.AnalyticsDispatcher

internal class OrderHistoryFragment : BaseFragment(R.layout.fragment_order_history) {

    private val binding: FragmentOrderHistoryBinding by viewBinding(FragmentOrderHistoryBinding::bind)

    /**
     * Fragment-scoped through Koin, so the same instance survives view recreation, for example
     * after returning from the back stack.
     */
    val viewModel: OrderHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view.
        setStatusBarColor2(getCachedColor(R.color.white))
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so the screen view is reported again each time the user returns to
        // this screen.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.ORDERS_HISTORY.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, including a recreation after back navigation.
        viewModel.loadMore()

        binding.root.setContent {
            OrderHistoryContentRenderer(this@OrderHistoryFragment).invoke(currentComposer, 0)
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and a
        // recreated view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            OrderHistoryEventsCollector.collectOrders(this@OrderHistoryFragment)
        }

        AnalyticsDispatcher.trackEvent(
            AnalyticsEvent(
                FirebaseEventName.HAS_VIEWED_ORDER_HISTORY.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onDestroyView() {
        // Runs each time the view is torn down, before a later onViewCreated calls loadMore again.
        viewModel.refresh()
        super.onDestroyView()
    }
}
