/*
 * Shows a filtered restaurant list in Compose. On each view creation it stops the view model's
 * previous event job and loads restaurants for the given ids, cuisine and dine-in flag. It then
 * maps them into the view model's items, reports the entry and starts collecting UI events tied to
 * the view's lifecycle. The fragment passes itself to the content and to event collection as its
 * `MiniFeedDirections`.
 */
package com.alvora.tbapp.features.restaurants.minifeed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentRestaurantListMiniFeedBinding
import fragment.BaseFragment
import kotlinx.coroutines.launch
import app.restaurants.minifeed2.MiniFeedDirections
import app.restaurants.minifeed2.collectEvents
import minifeedui.RestaurantListMiniFeedContent
import app.restaurants.minifeed2.RestaurantListMiniFeedFragmentArgs
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.AnalyticsDispatcher

class RestaurantListMiniFeedFragment : BaseFragment(R.layout.fragment_restaurant_list_mini_feed),
    MiniFeedDirections {

    val viewModel: RestaurantListMiniFeedViewModel by viewModel()
    private val binding by viewBinding(FragmentRestaurantListMiniFeedBinding::bind)
    val args by navArgs<RestaurantListMiniFeedFragmentArgs>()

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(
            requireActivity(),
            FirebaseScreenId.CAROUSEL_GROUP_PAGE.id,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val miniFeedParams = args.miniFeedParams
        val cuisine = args.cuisineType
        val entryType = args.entryType
        val isFromDineIn = args.isFromDineIn
        // Stops the job from an earlier view before new events are collected, so two collectors
        // never run at once.
        viewModel.eventJob.cancel(null)
        // Restaurants are read synchronously from the provider. Null ids or a null cuisine are
        // passed through unchanged.
        val restaurants = viewModel.restaurantsProvider.getRestaurants(
            miniFeedParams?.restaurantIDs,
            cuisine,
            isFromDineIn
        )
        viewModel.restaurantItems.value = viewModel.restaurantItemMapper.map(restaurants)
        // The title falls back to the cuisine id when the params carry none
        val miniFeedTitle = miniFeedParams?.miniFeedTitle ?: cuisine?.id
        // Launched in the view model's scope, so the entry event is still sent if the view is
        // destroyed right away.
        viewModel.viewModelScope.launch {
            viewModel.sendEnteredMiniFeedEvent(miniFeedTitle, entryType)
        }
        binding.root.setContent {
            RestaurantListMiniFeedContent(this)
        }

        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@RestaurantListMiniFeedFragment)
        }
    }
}
