/*
 * Lets the user pick a route with three chips, checks the chip that matches the view model's
 * selected route, and hides the eat-out chip when the user has no money cards. The binding
 * delegate looks up the views by id. onViewCreated and onStart start collecting the user flow into
 * UserMoneyCardCollector, and onStop cancels that collection. Chip changes go to
 * RouteChipCheckListener, which is handed the sheet itself.
 */
package com.alvora.tbapp.features.home.selectedroute

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import databinding.SelectedRouteSheetBinding
import databinding.BottomSheetHeaderBinding as SheetHeaderBinding
import kotlinx.coroutines.Job
import listeners.RouteChipCheckListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.home2.HomeNavigationViewModel as HomeViewModel
import viewmodels.SelectedRouteViewModel

class SelectedRouteBottomSheet : BaseBottomSheetFragment(
    R.layout.bottom_sheet_selected_route,
    R.string.dialog_selected_route_title
) {
    // Binds the sheet's views, failing with the id of the first missing one
    val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Each step records the next id before looking it up, so when a lookup returns null,
        // missingId names that exact view.
        var missingId = R.id.selected_route_route_scroll_view
        if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.selected_route_route_scroll_view) != null) {
            missingId = R.id.selected_route_sheet_action_delivery
            val delivery = ViewBindings.findChildViewById<Chip>(view, R.id.selected_route_sheet_action_delivery)
            if (delivery != null) {
                missingId = R.id.selected_route_sheet_action_eat_out
                val eatOut = ViewBindings.findChildViewById<Chip>(view, R.id.selected_route_sheet_action_eat_out)
                if (eatOut != null) {
                    missingId = R.id.selected_route_sheet_action_pickup
                    val pickup = ViewBindings.findChildViewById<Chip>(view, R.id.selected_route_sheet_action_pickup)
                    if (pickup != null) {
                        missingId = R.id.selected_route_sheet_chip_group
                        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.selected_route_sheet_chip_group)
                        if (chipGroup != null) {
                            missingId = R.id.selected_route_sheet_header
                            val header = ViewBindings.findChildViewById<View>(view, R.id.selected_route_sheet_header)
                            if (header != null) {
                                // The header binding is created but thrown away;
                                // SelectedRouteSheetBinding is built without it.
                                SheetHeaderBinding.bind(header)
                                // The smart cast expects a ConstraintLayout root; any other root
                                // throws ClassCastException rather than the NullPointerException
                                // below.
                                view as ConstraintLayout
                                return@viewBinding SelectedRouteSheetBinding(view, delivery, eatOut, pickup, chipGroup)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Starts false, so the first route update checks its chip.
     */
    internal var suppressCheckChange = false
    /**
     * Holds at most one user-flow collection; it is null whenever the sheet is stopped.
     */
    private var routeJob: Job? = null
    /**
     * Both view models are scoped to the activity, so they outlive this sheet and are shared with
     * other fragments of that activity.
     */
    internal val selectedRouteViewModel: SelectedRouteViewModel by activityViewModel()
    internal val homeViewModel: HomeViewModel by activityViewModel()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the sheet is tracked again.
        AnalyticsTracker.trackScreen(requireActivity(), FirebaseScreenId.ROUTE.id)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so on the first start the job launched there is
        // already set and no second collector starts.
        if (routeJob == null) {
            routeJob = lifecycleScope.launchWhenStarted {
                selectedRouteViewModel.userFlow.collect(UserMoneyCardCollector(this@SelectedRouteBottomSheet))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelled on every stop and launched again from onStart, so a restart without a new
        // view resumes collecting.
        routeJob?.cancel()
        routeJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        routeJob = lifecycleScope.launchWhenStarted {
            selectedRouteViewModel.userFlow.collect(UserMoneyCardCollector(this@SelectedRouteBottomSheet))
        }
        // Bound to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        selectedRouteViewModel.selectedRouteState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // A set flag skips this update; otherwise the route's chip is checked with the flag held
            if (suppressCheckChange) {
                suppressCheckChange = false
            } else {
                suppressCheckChange = true
                // Exhaustive over SelectedRoute, for example SITTING checks the eat-out chip, so a
                // new route value needs its own branch here.
                when (state.route) {
                    SelectedRoute.DELIVERY -> binding.selectedRouteSheetActionDelivery
                    SelectedRoute.SITTING -> binding.selectedRouteSheetActionEatOut
                    SelectedRoute.PICKUP -> binding.selectedRouteSheetActionPickup
                }.isChecked = true
                suppressCheckChange = false
            }
        }
        // Set while the view lifecycle is not yet started, so the listener is attached before the
        // observer's first update checks a chip.
        binding.selectedRouteSheetChipGroup.setOnCheckedChangeListener(RouteChipCheckListener(this))
    }
}
