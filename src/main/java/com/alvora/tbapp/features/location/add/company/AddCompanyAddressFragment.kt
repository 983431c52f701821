/*
 * Shows the company-address picker in a ComposeView and finishes the host activity once an address
 * is chosen or the picker is dismissed. onViewCreated reads an "is_from_deeplink" flag from the
 * activity's intent extras. It then sets the Compose content with the fragment as the selection
 * listener. onAddressSelected saves the address through the view model, calls goBack first when
 * the flag is set, and then finishes the activity.
 */
package com.alvora.tbapp.features.location.add.company

import app.addcompany.AddCompanyAddressFragmentArgs
import addcompany.ui.AddressSelectionListener
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.addcompany.AddCompanyAddressContent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAddCompanyAddressBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.location.addcompany.AddCompanyAddressBaseViewModel
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCompanyAddressFragment : BaseFragment(R.layout.fragment_add_company_address), AddressSelectionListener {

    // Binds the fragment's root view, which must be a ConstraintLayout holding the compose view
    private val binding by viewBinding({ fragment: Fragment ->
        val view = fragment.requireView()
        // If the layout lacks this id, the lookup throws a NullPointerException naming the missing
        // resource.
        val composeView = ViewBindings.findChildViewById<ComposeView>(
            view, R.id.add_company_address_fragment_compose_view
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.add_company_address_fragment_compose_view)
        )
        // Throws ClassCastException if the root is any other view type.
        view as ConstraintLayout
        FragmentAddCompanyAddressBinding(composeView)
    })

    val viewModel: AddCompanyAddressBaseViewModel by viewModel()
    /**
     * Stays false unless onViewCreated finds the extra set to true.
     */
    private var isFromDeeplink = false

    override fun onAddressSelected(address: UserAddress) {
        viewModel.saveUserAddress(address)
        if (isFromDeeplink) viewModel.goBack()
        requireActivity().finish()
    }

    override fun dismiss() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromDeeplink = requireActivity().intent?.extras?.let {
            it.classLoader = AddCompanyAddressFragmentArgs::class.java.classLoader
            // No extras, a missing key or a false value all give false. For example, null extras
            // make let return null, and the elvis turns that into false.
            it.containsKey("is_from_deeplink") && it.getBoolean("is_from_deeplink")
        } ?: false

        // binding is first resolved here, after the view exists, because its factory calls
        // requireView.
        binding.composeView.setContent {
            AddCompanyAddressContent(onAddressSelectionListener = this)
        }
    }
}
