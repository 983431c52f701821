/*
 * Shows a bottom sheet listing assigned users and sends the one tapped to an activity-scoped view
 * model. The adapter is built in onCreate from the navigation arguments and attached to the list
 * in onViewCreated. The list is then refilled from the view model's assignedUsersState flow,
 * observed with the view lifecycle. Tapping a row calls selectUser and closes the sheet.
 */
package com.alvora.tbapp.features.dish.assignedUsers

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import assignedusers.AssignedUsersBottomSheetFragmentArgs
import dish.assignedusers.AssignedUsersViewModel
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.BottomSheetDishAssignedUsersBinding
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import norsara.com.gencycler.listeners.OnItemClickedListener
import observers.FlowObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import usersadapter.AssignedUsersAdapter

class AssignedUsersBottomSheetFragment :
    BaseBottomSheetFragment(R.layout.bottom_sheet_dish_assigned_users, R.string.dialog_dish_assigned_user_title),
    OnItemClickedListener<AssignedUser> {

    private lateinit var adapter: AssignedUsersAdapter
    private val argsViewModelDelegate: NavArgsLazy<AssignedUsersBottomSheetFragmentArgs> = navArgs()
    /**
     * Scoped to the activity, so screens in the same activity that use this view model can read
     * the selection after the sheet closes.
     */
    private val viewModelDelegate: Lazy<AssignedUsersViewModel> = activityViewModel()

    private val binding: BottomSheetDishAssignedUsersBinding by viewBinding(BottomSheetDishAssignedUsersBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, so it is kept when the view is
        // recreated.
        adapter = AssignedUsersAdapter(requireContext(), argsViewModelDelegate.value.assignedToUsers, this)
    }

    override fun onItemClicked(item: AssignedUser, position: Int) {
        viewModelDelegate.value.selectUser(item)
        dismissBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.assignedUsersBottomSheetUsersList.adapter = adapter
        // Null values are skipped, which leaves the list from the arguments, or the last non-null
        // list, on screen.
        FlowObserver(viewLifecycleOwner, viewModelDelegate.value.assignedUsersState) { it?.let { adapter.replace(it) } }
    }
}
