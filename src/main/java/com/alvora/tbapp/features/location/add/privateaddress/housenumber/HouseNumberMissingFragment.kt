/*
 * Hosts a Compose address screen for the address passed in the navigation arguments. The fragment
 * passes itself as the screen's AddressActions. When saveAddress is called, it navigates onward
 * with the chosen address and the original deeplink flag.
 */
package com.alvora.tbapp.features.location.add.privateaddress.housenumber

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.address.picker.AddressActions
import app.address.picker.AddressPage
import app.extensions.navigate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentHouseNumberMissingBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import fragment.BaseFragment
import navargs.HouseNumberMissingDestination
import navargs.HouseNumberMissingFragmentArgs

class HouseNumberMissingFragment : BaseFragment(R.layout.fragment_house_number_missing), AddressActions {

    private val binding by viewBinding(FragmentHouseNumberMissingBinding::bind)
    private val args by navArgs<HouseNumberMissingFragmentArgs>()

    override fun saveAddress(userAddress: UserAddress) {
        // The deeplink flag is passed on unchanged from the incoming arguments, so the next
        // destination can still tell how the flow began.
        navigate(HouseNumberMissingDestination(userAddress, args.isFromDeeplink))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            // Passing the fragment itself as the AddressActions object is how the screen's save
            // action reaches saveAddress above.
            AddressPage.AddressScreen(args.address, this@HouseNumberMissingFragment)
        }
    }
}
