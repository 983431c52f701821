/*
 * Renders the dine-in map screen as Compose content driven by a MapViewModelBase from Koin. It
 * also collects navigation events for as long as the view exists. onCreate reads an isFromDineIn
 * flag from the hosting activity's intent extras, stores it and passes it to setMapVisible.
 * onViewCreated then hands the same flag, the view model and the fragment to
 * MapDineInExperienceUi. The binding factory treats the fragment's root view as the ComposeView.
 */
package com.alvora.tbapp.features.restaurants.map.dine_in.ui.main

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentMapDineInExperienceBinding
import fragment.BaseFragment
import app.map.dinein.MapDineInExperienceUi
import kotlinx.coroutines.launch
import k70.observeEvents
import search.dinein.SearchDineInExperienceFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapDineInExperienceFragment :
    BaseFragment(R.layout.fragment_map_dine_in_experience) {

    private val binding by viewBinding(ComposeBindingFactory())

    // Resolved by Koin from this fragment's view model store on first access
    internal val viewModel: MapViewModelBase by viewModel()

    /**
     * Defaults to false and is set only in onCreate, which runs before onViewCreated reads it.
     */
    private var fromDineIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromDineIn = activity?.intent?.extras.let {
            // The class loader is set before any value is read. With no extras the safe calls skip
            // this step and the flag stays false.
            it?.classLoader = SearchDineInExperienceFragmentArgs::class.java.classLoader
            if (it?.containsKey("isFromDineIn") == true) {
                it.getBoolean("isFromDineIn")
            } else
                false
        }

        viewModel.setMapVisible(fromDineIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            MapDineInExperienceUi(viewModel, this@MapDineInExperienceFragment, fromDineIn)
        }

        // Restaurant and address clicks navigate (observeEvents). Collection stops when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents()
        }
    }

    private class ComposeBindingFactory : (Fragment) -> FragmentMapDineInExperienceBinding {
        override fun invoke(fragment: Fragment): FragmentMapDineInExperienceBinding {
            val rootView = fragment.requireView()
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            // The cast throws ClassCastException if the root of fragment_map_dine_in_experience is
            // not a ComposeView.
            val composeView = rootView as ComposeView
            return FragmentMapDineInExperienceBinding(composeView)
        }
    }
}
