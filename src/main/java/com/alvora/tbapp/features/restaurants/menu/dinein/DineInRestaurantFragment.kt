/*
 * Shows a dine-in restaurant menu, reading its arguments from the host activity's intent extras
 * rather than from the fragment's own arguments. The restaurant load starts once in onCreate,
 * while the Compose content and an event collector are attached in onViewCreated.
 * DineInEventsContent receives this fragment and the logo URL. DineInEventsCollector runs in the
 * view lifecycle's coroutine scope, so that coroutine is cancelled when the view is destroyed.
 */
package com.alvora.tbapp.features.restaurants.menu.dinein

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import fragment.BaseFragment
import app.restaurants.dinein.DineInViewModelBase
import app.tracking.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentDineInRestaurantBinding
import dinein.events.DineInEventsCollector
import dinein.events.DineInEventsContent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DineInRestaurantFragment : BaseFragment(R.layout.fragment_dine_in_restaurant) {
    private val binding by viewBinding(FragmentDineInRestaurantBinding::bind)

    val viewModel: DineInViewModelBase by viewModel()

    var cardImageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras the id falls back to -1, the same default fromBundle uses when
        // restaurant_id is absent, so the view model receives -1 in either case.
        val restaurantId =
            requireActivity().intent?.extras?.let {DineInRestaurantFragmentArgs.fromBundle(it).restaurantId  } ?: -1
        val referral = requireActivity().intent?.extras?.let { DineInRestaurantFragmentArgs.fromBundle(it).referral }
            ?: ""
        // Called in onCreate rather than onViewCreated, so when only the view is recreated, as on
        // return from the back stack, the restaurant is not reloaded.
        viewModel.loadRestaurant(restaurantId = restaurantId, sourceScreenName = referral)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the screen view again.
        AnalyticsDispatcher.show(requireActivity(),
            FirebaseScreenId.DINE_IN_MENU_PAGE.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Kept in a public property, which the code handed this fragment can read; it is an empty
        // string when there are no extras.
        cardImageUrl =
            requireActivity().intent?.extras?.let { DineInRestaurantFragmentArgs.fromBundle(it).cardImageUrl }
                ?: ""

        val iconUrl =
            requireActivity().intent?.extras?.let {DineInRestaurantFragmentArgs.fromBundle(it).resLogoUrl  }
                ?: ""

        binding.root.setContent {
            DineInEventsContent(this, iconUrl)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            DineInEventsCollector(this@DineInRestaurantFragment).observe()
        }
    }
}
