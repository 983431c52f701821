/*
 * Shows a restaurant's details in a bottom sheet: it asks the view model to load them by the
 * restaurant id from the navigation arguments, then renders whatever state the view model emits.
 * While loading, a shimmer placeholder replaces the content group. On success, it fills the map
 * marker, name, optional about and kosher sections, the phone and address links and a two-column
 * grid of enabled features, then swaps the shimmer for the content. On error, it reports a failure
 * flag to the previous screen and closes itself.
 */
package com.alvora.tbapp.features.restaurants.menu.about.views

import adapters.RestaurantAboutAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.BottomSheetRestaurantAboutBinding
import com.alvora.tbapp.ui.MapWithPlaceholderView
import com.alvora.tbapp.util.map.MarkerType
import kotlinx.coroutines.flow.debounce
import marker.RestaurantMarkerItem
import navargs.RestaurantAboutArgs
import navigation.setNavigationResult
import observers.FlowObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.flowstate.ResultState
import tracking.AnalyticsTracker
import restaurant.about.viewmodel.RestaurantAboutViewModel

class RestaurantAboutBottomSheet :
    BaseBottomSheetFragment(
        R.layout.bottom_sheet_restaurant_about,
        R.string.page_restaurant_about_title
    ) {
    private val binding by viewBinding(BottomSheetRestaurantAboutBinding::bind)
    private val args: RestaurantAboutArgs by navArgs()
    private val viewModel: RestaurantAboutViewModel by viewModel()
    /**
     * Created once in onCreate and kept across view recreations, so the same adapter is reattached
     * to each new list view.
     */
    private lateinit var adapter: RestaurantAboutAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onViewCreated, so it runs once per fragment
        // instance and not again when only the view is rebuilt.
        viewModel.loadRestaurantAbout(args.restaurantId)
        adapter = RestaurantAboutAdapter(requireContext())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), FirebaseScreenId.RESTAURANT_INFO.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MapWithPlaceholderView.setup(binding.restaurantAboutMapImage, childFragmentManager)
        // With debounce(32L), a state is delivered only after 32 ms without a newer one. A Loading
        // followed by Success within 32 ms therefore shows only Success, which avoids a brief
        // shimmer flash.
        FlowObserver(viewLifecycleOwner, viewModel.observeState().debounce(32L)) { data ->
            when (data) {
                ResultState.Loading -> {
                    with(binding) {
                        restaurantAboutBottomSheetShimmer.visibility = View.VISIBLE
                        restaurantAboutBottomSheetShimmer.startShimmer()
                        restaurantAboutContentGroup.visibility = View.GONE
                    }
                }
                is ResultState.Success -> with(data.data) {
                    with(binding) {
                        val marker = RestaurantMarkerItem(position, MarkerType.RESTAURANT)
                        MapWithPlaceholderView.setMarkers(restaurantAboutMapImage, mutableListOf(marker))

                        restaurantAboutBottomSheetHeader.root.text = restaurantName

                        // The about and kosher sections are only ever made visible here, never
                        // hidden. Their hidden state must come from the layout's defaults.
                        if (about.isNotEmpty()) {
                            restaurantAboutRestaurantAboutTitle.visibility = View.VISIBLE
                            restaurantAboutRestaurantAboutTitle.text =
                                "${getString(R.string.page_restaurant_about_title)} $restaurantName"
                            restaurantAboutRestaurantAbout.visibility = View.VISIBLE
                            restaurantAboutRestaurantAbout.text =
                                HtmlCompat.fromHtml(about, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }

                        if (kosherInfo.isNotEmpty()) {
                            restaurantAboutRestaurantKosherTitle.visibility = View.VISIBLE
                            restaurantAboutRestaurantKosherInfo.visibility = View.VISIBLE
                            restaurantAboutRestaurantKosherInfo.text = kosherInfo
                        }

                        restaurantAboutFeaturesList.adapter = adapter
                        restaurantAboutFeaturesList.layoutManager = GridLayoutManager(requireContext(), 2)

                        restaurantAboutPhoneNumber.text = phoneNumber
                        restaurantAboutPhoneNumber.setOnClickListener {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                        }

                        restaurantAboutAddress.text = address
                        restaurantAboutAddress.setOnClickListener {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("geo:${position.latitude},${position.longitude}?q=${Uri.encode(address)}")
                                )
                            )
                        }

                        // Only features whose isEnabled is true reach the grid.
                        adapter.replace(features.filter { it.isEnabled })

                        // The shimmer is hidden only after every view has been filled, so partly
                        // bound content is never shown.
                        restaurantAboutBottomSheetShimmer.visibility = View.GONE
                        restaurantAboutBottomSheetShimmer.stopShimmer()
                        restaurantAboutContentGroup.visibility = View.VISIBLE
                    }
                }
                is ResultState.Error -> {
                    // Stores true under "is_failed_result_key" for the previous destination to
                    // read, before the sheet dismisses itself.
                    setNavigationResult("is_failed_result_key", true)
                    dismiss()
                }
            }
        }
    }

}
