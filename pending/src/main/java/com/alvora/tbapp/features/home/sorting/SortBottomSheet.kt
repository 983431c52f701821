/*
 * A bottom sheet for choosing how the home screen's restaurant list is sorted, with the choice
 * written to a HomeViewModel shared with the activity. Chips built from SortOptionsProvider fill
 * the chip group, and the group's checked-state changes go to a ChipSelectionTracker, which
 * reports them back to this sheet through SelectionListener. Each report logs an analytics event,
 * updates the view model and closes the sheet. The tracker is seeded from the view model's stored
 * sort in onCreate, before any view exists, and it stays registered until onDestroy.
 */
package com.alvora.tbapp.features.home.sorting

import android.os.Bundle
import android.view.View
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import chipselection.ChipSelectionTracker
import clicks.BaseClickListener
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.BottomSheetSortBinding
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import events.AnalyticsEvent
import events.AnalyticsEventType
import norsara.com.core.views.hide
import norsara.com.core.views.show
import home.HomeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selection.SelectionListener
import sortchips.createSortChip
import sortoptions.SortOption
import sortsource.SortOptionsProvider
import tracking.AnalyticsTracker
import viewutils.showIf

class SortBottomSheet : BaseBottomSheetFragment(
    R.layout.bottom_sheet_sort,
    R.string.page_sort_title
), SelectionListener<SortOption> {

    val binding by viewBinding(BottomSheetSortBinding::bind)

    private val sortOptions: SortOptionsProvider by inject()

    private val viewModel: HomeViewModel by sharedViewModel()
    /**
     * Held by the fragment rather than the view, so the listener added in onCreate and the seeded
     * selection last across view recreation.
     */
    private val selection = ChipSelectionTracker<SortOption>(false, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mark the selected sort option.
        if (viewModel.selectedSort == null) {
            // Clear selection.
            selection.clearSelection()
        } else {
            // Select the stored option.
            selection.select(viewModel.selectedSort!!)
        }
        // Listen to selection changes.
        selection.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop listening to selection changes.
        selection.removeListener(this)
    }

    /**
     * Reached when an option is picked. It logs the option, stores it as the active sort and
     * reveals the clear button before closing.
     */
    override fun onItemSelected(position: Int, element: SortOption) {
        trackSortChoice(element)
        // Update selected sort option.
        viewModel.selectSort(element)
        // Show "clear" button.
        binding.sortSheetClearSelection.show()
        closeSheet()
    }

    /**
     * Does the same work as onItemSelected, but newItem may be null. In that case the event logs
     * the default key and selectSort receives null.
     */
    override fun onSelectionChanged(position: Int, oldItem: SortOption?, newItem: SortOption?) {
        trackSortChoice(newItem)
        // Show "clear" button.
        binding.sortSheetClearSelection.show()
        // Update selected sort option.
        viewModel.selectSort(newItem)
        closeSheet()
    }

    /**
     * The clear button's clearCheck leads here, so this is where the sort is actually reset rather
     * than in the click handler.
     */
    override fun onItemUnselected(position: Int, item: SortOption?) {
        // Hide "clear" button.
        binding.sortSheetClearSelection.hide()
        // Clear sort setting in ViewModel and show the restaurants unsorted.
        val value = viewModel
        value.selectedSort = null
        value.selectedSortState.post(null)
        // Rebuilds the list from the current restaurants and active filters with a null sort. The
        // result is then published directly, without going through selectSort.
        val list: List<UIRestaurant> = value.sortRestaurants(value.restaurants, value.filterState.activeFilters, null)
        value.sortedRestaurants.update(list)
        closeSheet()
    }

    override fun onNothingSelected() {
        // Nothing to do.
    }

    override fun onDestroyView() {
        // Stop listening to chip selections in this fragment.
        binding.sortSheetChipGroup.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetBinding = binding

        // Add functionality to "clear" button.
        sheetBinding.sortSheetClearSelection.apply {
            // Initial visibility of "clear" button.
            showIf(viewModel.selectedSort != null)
            // On click implementation - uncheck selection.
            setOnClickListener(object : BaseClickListener() {
                override fun onViewClicked(v: View) {
                    // Unchecking the group goes through the same checked-state listener as a user
                    // tap, so this handler only clears the check and logs the event.
                    sheetBinding.sortSheetChipGroup.clearCheck()
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvent(
                            eventName = FirebaseEventName.HAS_CLEARED_FILTERS.eventName,
                            mapOf(FirebaseAppParams.TYPE.param to "sort"),
                            AnalyticsEventType.FIREBASE_TRACKER_TYPE
                        )
                    )
                }
            })
        }
        // Keep the chip group out of the parent's state saving and restoring.
        sheetBinding.sortSheetChipGroup.isSaveFromParentEnabled = false
        // Listen to chip selection changes.
        sheetBinding.sortSheetChipGroup.setOnCheckedStateChangeListener(selection)

        // Add choices to the chips group.
        sortOptions.getOptions().forEach {
            // A chip starts checked only when its id matches the stored sort's id. With no stored
            // sort the comparison is against -1, so options with ids 0, 1 and 2 all start
            // unchecked; with stored id 1, only that chip starts checked.
            binding.sortSheetChipGroup.addView(
                createSortChip(requireContext(), it, it.id == (viewModel.selectedSort?.id ?: -1))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the sheet logs the screen again.
        AnalyticsTracker.trackScreen(requireActivity(), FirebaseScreenId.SORT.id)
    }

    /**
     * Sends the option's key as sortType, or the default-key string when the option is null.
     */
    fun trackSortChoice(sortItem: SortOption?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent(
                eventName = FirebaseEventName.HAS_SORTED_RESTAURANTS.eventName,
                mapOf(("sortType" to (sortItem?.key ?: getString(R.string.sorting_names_default_key)))),
                AnalyticsEventType.FIREBASE_TRACKER_TYPE
            )
        )
    }
}
