/*
 * Shows Compose content for optional address details and handles the address picked there. The
 * fragment registers itself as the AddressSelectionListener. On a selection it reports the saved
 * address to the view model, calls onCancel for deeplink entries, and then closes the add-location
 * flow. The way it closes depends on which activity hosts it.
 */
package com.alvora.tbapp.features.location.add.privateaddress.optionaldetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import address.ui.AddressDetailsContent
import androidx.navigation.fragment.findNavController
import com.alvora.tbapp.features.location.add.AddLocationActivity
import address.ui.OptionalAddressDetailsFragmentArgs
import app.address.ui.AddressSelectionListener
import app.location.privateaddress.AddPrivateAddressViewModelBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentOptionalAddressDetailsBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OptionalAddressDetailsFragment : BaseFragment(R.layout.fragment_optional_address_details), AddressSelectionListener {

    private val binding by viewBinding(FragmentOptionalAddressDetailsBinding::bind)

    val args by navArgs<OptionalAddressDetailsFragmentArgs>()

    val viewModel by viewModel<AddPrivateAddressViewModelBase>()

    override fun onAddressSelected(userAddress: UserAddress) {
        // The save is reported first, so the view model gets the address before the activity
        // finishes or the back stack is popped.
        viewModel.onAddressSavedSuccessfully(userAddress)

        // Deeplink entries also call onCancel, after the save has been reported, not instead of
        // it.
        if (args.isFromDeeplink) {
            viewModel.onCancel()
        }

        // The add-address activity ends after a selection, whether or not it came from a deeplink;
        // inside Home, whose graph includes this flow, the flow leaves Home's back stack instead.
        if (requireActivity() is AddLocationActivity) requireActivity().finish()
        else findNavController().popBackStack(R.id.add_location_nav_graph, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.optionalAddressComposeView.setContent {
            AddressDetailsContent(
                addressSelectionListener = this
            )
        }
    }
}
