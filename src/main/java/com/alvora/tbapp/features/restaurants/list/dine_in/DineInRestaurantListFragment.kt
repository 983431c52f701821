/*
 * Shows the dine-in restaurant list by filling the layout's root compose view with
 * DineInFragmentUi. That UI is fed by an activity-scoped view model and a LocationHelper built
 * from the host activity. On view creation the fragment builds the helper, sets the content, calls
 * viewModel.onResume and starts observing list events. On every resume it calls viewModel.onStart
 * and reports the dine-in screen to analytics.
 */
package com.alvora.tbapp.features.restaurants.list.dine_in

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import app.base.BaseFragmentActivity
import com.alvora.tbapp.databinding.FragmentDineInRestaurantListBinding
import app.restaurants.dinein2.DineInViewModelBase
import app.restaurants.dinein2.RestaurantListEventsObserver
import app.restaurants.ui.DineInFragmentUi
import fragment.BaseFragment
import kotlinx.coroutines.launch
import app.location.helper.LocationHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.tracking.AnalyticsDispatcher

class DineInRestaurantListFragment : BaseFragment(R.layout.fragment_dine_in_restaurant_list) {

    private val binding by viewBinding(FragmentDineInRestaurantListBinding::bind)
    /**
     * Scoped to the activity, so one instance is shared across that activity's fragments and
     * outlives this view.
     */
    val viewModel by activityViewModel<DineInViewModelBase>()

    lateinit var navigator: LocationHelper

    override fun onResume() {
        super.onResume()
        viewModel.onStart()

        AnalyticsDispatcher.show(
            activity = requireActivity(),
            screenId = FirebaseScreenId.DINE_IN_PAGE.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not a BaseFragmentActivity.
        val baseActivity: BaseFragmentActivity = (requireActivity() as BaseFragmentActivity)
        navigator = LocationHelper(baseActivity)
        val composeView = binding.root
        composeView.setContent {
            DineInFragmentUi(viewModel, navigator)
        }

        viewModel.onResume()

        // Tied to the view lifecycle, so observing stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RestaurantListEventsObserver(this@DineInRestaurantListFragment).observe()
        }
    }
}
