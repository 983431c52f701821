/*
 * Edits an existing address that reaches the fragment through the hosting activity's launch intent
 * extras. The address is shown in Compose edit content, with the fragment as its
 * AddressEditListener. Select, cancel and dismiss all finish the activity, and only a selection
 * saves through the view model first.
 */
package com.alvora.tbapp.features.location.edit

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentEditAddressBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import editaddress.AddressEditListener
import editaddress.ui.EditAddressContent
import editaddress.viewmodel.EditAddressViewModelBase
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditAddressFragment : BaseFragment(R.layout.fragment_edit_address), AddressEditListener {

    private val binding by viewBinding(FragmentEditAddressBinding::bind)

    private val viewModel by viewModel<EditAddressViewModelBase>()

    override fun onAddressSelected(userAddress: UserAddress) {
        // Saving comes before finish, so the view model receives the edited address while the
        // activity is still alive.
        viewModel.saveAddress(userAddress)
        requireActivity().finish()
    }

    override fun onCancel() {
        requireActivity().finish()
    }

    override fun dismiss() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without launch extras there is no address to edit, so nothing is set up.
        val extras = requireActivity().intent?.extras ?: return
        // fromBundle throws if the extras exist but lack a non-null "userAddress". So only missing
        // extras take the quiet early return above.
        val userAddress = EditAddressFragmentArgs.fromBundle(extras).userAddress

        // The base onViewCreated runs only after the extras check, so when extras are missing the
        // base class setup is skipped too.
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            EditAddressContent(actions = this@EditAddressFragment, userAddress = userAddress)
        }
    }
}
