/*
 * Shows one restaurant group page as Compose UI and opens a restaurant's order screen when the
 * user taps it. The group id and user address come from the navigation args; the address is
 * converted to a LatLng and passed with the group id to the view model's loadGroupPage. The view
 * model and args are also passed to GroupPageFragmentUi, which calls back into
 * onRestaurantSelected through the RestaurantClickListener interface.
 */
package com.alvora.tbapp.features.grouppage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentGroupPageBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import fragment.BaseFragment
import grouppage.GroupPageFragmentArgs
import grouppage.GroupPageFragmentUi
import grouppage.RestaurantClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.AnalyticsDispatcher
import features.grouppage.viewmodel.GroupPageViewModelBase

class GroupPageFragment :
    BaseFragment(R.layout.fragment_group_page),
    RestaurantClickListener {

    override fun onRestaurantSelected(
        restaurant: Restaurant?,
        position: Int,
    ) {
        // A null selection opens nothing.
        if (restaurant == null) return
        // The extras carry the restaurant id, the user's address and a flag to fetch the
        // restaurant profile, so OrderActivity can load the restaurant on its own.
        val intent = Intent(requireContext(), OrderActivity::class.java).apply {
            putExtra("restaurant_id", restaurant.id)
            putExtra("address", userAddress)
            putExtra("get_restaurant_profile", true)
            // The zero-based list position is sent one-based, so the first restaurant (position 0)
            // is sent as 1.
            putExtra(
                "group_page_position",
                position + 1,
            )
            putExtra(
                "selected_route",
                restaurant.selectedRoute,
            )
            putExtra(
                "business_type", restaurant.businessType,
            )
        }
        startActivity(intent)
    }

    private val binding by viewBinding(FragmentGroupPageBinding::bind)

    private val mapViewModel: GroupPageViewModelBase by viewModel()

    private val groupViewModel: GroupPageFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation args on first use, which happens in onViewCreated.
     */
    private val groupId: Int by lazy { groupViewModel.groupId }
    private val userAddress: UserAddress by lazy { groupViewModel.address }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, not only on first creation.
        AnalyticsDispatcher.show(
            requireActivity(),
            FirebaseScreenId.GROUP_PAGE.id,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets content draw behind the system bars; skipped when the fragment is not attached to
        // an activity.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        binding.root.setContent {
            GroupPageFragmentUi(viewModel = mapViewModel, args = groupViewModel, listener = this@GroupPageFragment)
        }
        // Starts loading after the UI is set, so the Compose content observes the view model
        // before results arrive.
        mapViewModel.loadGroupPage(LatLng(userAddress.addressLat, userAddress.addressLong), groupId)
    }
}
