/*
 * Hosts the restaurant search screen, whose root view is a Compose view showing
 * MobilePaymentRestaurantsSearchBody, driven by a Koin RestaurantsSearchViewModelBase. The view
 * model is initialized with no query when the fragment is created. A SearchEventsCollector
 * consumes search events while the view is started.
 */
package com.alvora.tbapp.features.mobilepayment.restaurants

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import app.ui.mobilepayment.SearchEventsCollector
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentMobilePaymentRestaurantsSearchBinding
import fragment.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MobilePaymentRestaurantsSearchFragment :
    BaseFragment(R.layout.fragment_mobile_payment_restaurants_search) {

    // -------------------- Binding --------------------
    private val binding by viewBinding(FragmentMobilePaymentRestaurantsSearchBinding::bind)

    // -------------------- ViewModel --------------------
    internal val viewModel: RestaurantsSearchViewModelBase by viewModel<RestaurantsSearchViewModelBase>()

    // -------------------- Lifecycle --------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called on every onCreate, so a re-created fragment initializes the view model again with
        // a null query.
        viewModel.initialize(query = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            MobilePaymentRestaurantsSearchBody(
                viewModel = viewModel,
                fragment = this
            )
        }

        // Observe search events while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new collector is built each time the view starts, and its collection is
                // cancelled when the view stops.
                SearchEventsCollector(
                    fragment = this@MobilePaymentRestaurantsSearchFragment
                ).collectEvents()
            }
        }
    }
}
