/*
 * Shows a restaurant's about page as Compose content inside a fragment. At creation, the
 * restaurant from the navigation arguments goes to the Koin-provided view model. The Compose UI
 * then gets that view model, the restaurant's name and the fragment as its callbacks, while a
 * coroutine tied to the view lifecycle runs AboutEventsObserver. dismiss sets is_failed_result_key
 * to true before navigating up, and dismiss3 only navigates up.
 */
package com.alvora.tbapp.features.restaurants.menu.about.views

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import extensions.setSavedStateValue
import app.restaurant.about.AboutEventsObserver
import app.restaurant.about.RestaurantAboutCallbacks
import aboutpage.CreateRestaurantAboutPageUi
import app.restaurant.about.RestaurantAboutFragmentArgs
import app.tracking.AnalyticsDispatcher
import app.viewbinding.PineComposeBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import ralvolor.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import restaurant.about.viewmodel.AboutViewModelBase
import by.kirich1409.viewbindingdelegate.fragmentViewBinding

class RestaurantAboutFragment : fragment.BaseFragment(R.layout.bottom_sheet_restaurant_about), RestaurantAboutCallbacks {

    /**
     * The root view is cast to ComposeView, so the layout's root must be a ComposeView or the cast
     * throws.
     */
    private val binding by fragmentViewBinding(onViewDestroyed = {}, viewBinder = { fragment: Fragment ->
        val rootView: View? = fragment.requireView()
        if (rootView == null) throw NullPointerException("rootView")
        PineComposeBinding(rootView as ComposeView)
    })

    /**
     * navArgs reads the fragment's arguments lazily and throws if none were set.
     */
    private val navArgs by navArgs<RestaurantAboutFragmentArgs>()

    internal val viewModel by viewModel<AboutViewModelBase>()

    override fun dismiss() {
        setSavedStateValue("is_failed_result_key", true)
        findNavController().navigateUp()
    }

    /**
     * The top bar's close button: leaves the screen without the failure flag.
     */
    override fun dismiss3() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the restaurant here, before onViewCreated builds the UI that reads
        // it. This runs again whenever the fragment is recreated.
        viewModel.onRestaurantAboutCreated(navArgs.restaurantData)
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so every return to the foreground counts as another screen view.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.RESTAURANT_INFO.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            CreateRestaurantAboutPageUi(
                viewModel,
                navArgs.restaurantData.name,
                this
            )
        }
        // Events are handled only while the view is started: AboutEventsObserver collects again at
        // each STARTED and stops below it, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            AboutEventsObserver(this@RestaurantAboutFragment).observeRestaurantAboutEvents()
        }
    }
}
