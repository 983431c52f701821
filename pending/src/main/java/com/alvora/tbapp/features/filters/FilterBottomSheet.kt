/*
 * Shows three chip groups of filter options in a bottom sheet, pre-checks the chips whose filters
 * the shared home view model already holds, and turns later chip changes into add, replace or
 * remove calls on that model plus analytics events. onViewCreated builds one selection tracker per
 * group, wires each to its chips or group, seeds it from the current filters, and only then
 * registers the fragment as its listener. onDestroyView detaches and drops the trackers, so they
 * live exactly as long as the view. The clear button's visibility follows whether any filter is
 * active.
 */
package com.alvora.tbapp.features.filters

import analytics.AnalyticsTracker
import analyticsevents.AnalyticsEvent
import analyticsevents.TrackerType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import bindingcallbacks.BindingCallback
import bindingdelegates.fragmentViewBinding
import chipfactory.ChipFactory
import chipselection.MultiChipSelection
import chipselection.SingleChipSelection
import clicks.BaseClickListener
import colors.ContextColorResolver
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.BottomSheetFiltersBinding
import com.alvora.tbapp.features.chips.models.SelectionAction
import filtermodels.Filter
import filtermodels.KitchenTypeFilter
import filteroptions.FilterOptionsViewModel
import norsara.com.core.views.show
import home.HomeViewModel
import home.SelectedRouteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selectionlistener.SelectionListener
import viewutils.ViewVisibility

class FilterBottomSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_filters),
    SelectionListener<Filter> {

    /**
     * Bound from requireView, so this is only usable between onViewCreated and onDestroyView.
     */
    private val binding: BottomSheetFiltersBinding by fragmentViewBinding(
        this,
        { fragment: Fragment -> BottomSheetFiltersBinding.bind(fragment.requireView()) },
        BindingCallback.NONE,
    )

    /**
     * Activity-scoped through Koin, so the filter list read and changed here is the one the home
     * screen sees.
     */
    private val filterViewModel: HomeViewModel by sharedViewModel()
    private val chipsViewModel: FilterOptionsViewModel by sharedViewModel()
    private val resultsViewModel: SelectedRouteViewModel by sharedViewModel()

    /**
     * Nullable because the trackers belong to the view: created in onViewCreated and nulled in
     * onDestroyView.
     */
    private var cuisineSelection: MultiChipSelection<Filter>? = null
    private var kosherSelection: SingleChipSelection<Filter>? = null
    private var preferenceSelection: SingleChipSelection<Filter>? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are removed before the references are dropped, so a tracker still held by a
        // chip or group cannot call back into this fragment once its view is gone.
        cuisineSelection?.removeListener(this)
        kosherSelection?.removeListener(this)
        preferenceSelection?.removeListener(this)

        cuisineSelection = null
        kosherSelection = null
        preferenceSelection = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        AnalyticsTracker.trackScreen(requireActivity(), FirebaseScreenId.FILTER.id)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ContextColorResolver.applyColor(this, ContextColorResolver.getColor(this, R.color.white))
        // Fresh trackers per view, so no selection state carries over from an earlier view of this
        // fragment.
        cuisineSelection = MultiChipSelection(0, null, 0)
        kosherSelection = SingleChipSelection(false, 1)
        preferenceSelection = SingleChipSelection(false, 2)

        val sheetBinding = binding
        sheetBinding.filterSheetClearSelection.setOnClickListener(
            object : BaseClickListener() {
                override fun onViewClicked(v: View) {
                    // Unchecks every chip in all three groups; one clear event is logged no matter
                    // how many filters were active.
                    sheetBinding.filterBottomSheetPreferencesChips.clearCheck()
                    sheetBinding.filterBottomSheetKosherChips.clearCheck()
                    sheetBinding.filterBottomSheetCuisinesChips.clearCheck()

                    AnalyticsTracker.track(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_CLEARED_FILTERS.eventName,
                            mapOf(FirebaseAppParams.TYPE.param to "filter"),
                            TrackerType.FIREBASE_TRACKER_TYPE,
                        ),
                    )
                }
            },
        )
        // With parent state saving off, a recreated view does not restore chip checks itself; they
        // come only from the seeding below.
        sheetBinding.filterBottomSheetPreferencesChips.isSaveFromParentEnabled = false
        sheetBinding.filterBottomSheetKosherChips.isSaveFromParentEnabled = false
        // Kosher chips report through their group to the single-choice tracker, and the cuisines
        // group reports to preferenceSelection, while preference chips each get cuisineSelection
        // as their own listener below.
        sheetBinding.filterBottomSheetKosherChips.setOnCheckedStateChangeListener(kosherSelection)
        sheetBinding.filterBottomSheetCuisinesChips.setOnCheckedStateChangeListener(preferenceSelection)
        sheetBinding.filterBottomSheetCuisinesChips.isSaveFromParentEnabled = false
        // Hidden when no filter is active, shown otherwise.
        ViewVisibility.setVisible(sheetBinding.filterSheetClearSelection, filterViewModel.filters.isNotEmpty())

        // An item is pre-selected only if it is a Filter already held by the model; it is
        // registered with the multi-choice tracker before its chip is built checked.
        chipsViewModel.preferenceFilters(resultsViewModel.selectedRoute).forEach { item ->
            val isSelected = if (item is Filter && item in filterViewModel.filters) {
                cuisineSelection?.select(item)
                true
            } else {
                false
            }
            ChipFactory.createChip(requireContext(), item, isSelected).also { chip ->
                chip.setOnCheckedChangeListener(cuisineSelection)
                binding.filterBottomSheetPreferencesChips.addView(chip)
            }
        }

        chipsViewModel.kosherFilters().forEach { item ->
            val isSelected = item in filterViewModel.filters
            if (isSelected) {
                kosherSelection?.select(item)
            }
            val chip = ChipFactory.createChip(requireContext(), item, isSelected)
            // For a single-choice group the tracker also needs the checked chip's id; the chip's
            // tag is cast to Filter, so a tag of any other type throws, and a null tag skips this
            // step.
            if (isSelected) {
                // mark the selected chip as the group's checked one
                kosherSelection?.let { selection ->
                    val tag = chip.tag
                    if (tag != null) {
                        selection.checkedId = chip.id
                        selection.select(tag as Filter)
                    }
                }
            }
            binding.filterBottomSheetKosherChips.addView(chip)
        }

        // Same seeding as the kosher group, but into the cuisines group using preferenceSelection.
        chipsViewModel.cuisineFilters().forEach { item ->
            val isSelected = item in filterViewModel.filters
            ChipFactory.createChip(requireContext(), item, isSelected).also { chip ->
                if (isSelected) {
                    // mark the selected chip as the group's checked one
                    preferenceSelection?.let { selection ->
                        val tag = chip.tag
                        if (tag != null) {
                            selection.checkedId = chip.id
                            selection.select(tag as Filter)
                        }
                    }
                }
                binding.filterBottomSheetCuisinesChips.addView(chip)
            }
        }

        // Registered last, so the select calls made while seeding reach no listener of this
        // fragment.
        cuisineSelection?.addListener(this)
        kosherSelection?.addListener(this)
        preferenceSelection?.addListener(this)
    }

    override fun onItemReplaced(
        position: Int,
        oldItem: Filter?,
        newItem: Filter?,
    ) {
        // Logged under the new filter; for example, swapping one kosher option for another logs
        // the incoming option with the replaced action.
        logFilterSelection(newItem, SelectionAction.REPLACED)
        filterViewModel.replaceFilter(oldItem, newItem, true)
        // A replacement leaves a filter active, so the clear button is shown without checking the
        // list.
        binding.filterSheetClearSelection.show()
    }

    override fun onItemSelected(
        position: Int,
        element: Filter,
    ) {
        logFilterSelection(element, SelectionAction.SELECTED)
        filterViewModel.addFilter(element, true)
        binding.filterSheetClearSelection.show()
    }

    /**
     * A whole-selection clear triggers nothing here; model changes come only through the per-item
     * callbacks.
     */
    override fun onSelectionCleared() {
    }

    override fun onItemUnselected(
        position: Int,
        item: Filter?,
    ) {
        // Unselection is logged with the removed filter, so it is routed by that filter's type
        // like selection and replacement are.
        logFilterSelection(item, SelectionAction.UNSELECTED)
        filterViewModel.removeFilter(item, true)
        // Unlike select and replace, removal can empty the list, so visibility is recomputed from
        // what remains.
        ViewVisibility.setVisible(binding.filterSheetClearSelection, filterViewModel.filters.isNotEmpty())
    }

    companion object {

        /**
         * Uses no fragment state, so it lives in the companion object.
         */
        private fun logFilterSelection(
            selection: Filter?,
            action: SelectionAction,
        ) {
            // A KitchenTypeFilter with key k is sent as the kitchen-type event with
            // filterKitchenName set to k; any other filter, or null, goes to the general results
            // event under filterValue, and null gives a null value.
            val (eventName, filterNameParam) = when (selection) {
                is KitchenTypeFilter -> FirebaseEventName.HAS_FILTERED_KITCHEN_TYPE to "filterKitchenName"
                else -> FirebaseEventName.HAS_FILTERED_RESULTS to "filterValue"
            }

            val params = mapOf(
                FirebaseAppParams.ACTION.param to action.value,
                filterNameParam to selection?.key,
            )

            AnalyticsTracker.track(
                AnalyticsEvent(
                    eventName.eventName,
                    params,
                    TrackerType.FIREBASE_TRACKER_TYPE,
                ),
            )
        }
    }
}
