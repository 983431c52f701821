/*
 * Shows no content of its own. As soon as its view exists, it checks whether LocationListViewModel
 * has a selected address and navigates on to the next screen. It only serves as the entry switch
 * of the mobile payment flow.
 */
package com.alvora.tbapp.features.mobilepayment

import android.os.Bundle
import android.view.View
import com.alvora.tbapp.R
import ralvolor.findNavController
import fragment.BaseFragment
import locationlist.LocationListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Starter fragment for the MobilePayment flow.
 */
class MobilePaymentStarterFragment : BaseFragment(R.layout.fragment_mobile_payment_starter) {

    private val viewModel: LocationListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards straight to the next screen of the flow
        if (viewModel.isAddressSelected) {
            findNavController().navigate(R.id.action_mobilePaymentStarterFragment_to_galnoRaPerUserFragment, null)
        } else {
            // Without a selected address the user goes to the restaurants screen instead.
            findNavController().navigate(R.id.action_mobilePaymentStarterFragment_to_mobilePaymentRestaurantsFragment, null)
        }
    }
}
