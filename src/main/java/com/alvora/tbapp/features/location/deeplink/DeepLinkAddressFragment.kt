/*
 * Runs an address screen opened from a deep link: a list of the user's stored addresses and an
 * autocomplete area for searching places, both backed by an injected presenter. The fragment
 * serves as the presenter's view and as the listener for the list adapter and the autocomplete
 * area, so taps and chosen predictions go to the presenter. A found address is then shown for a
 * house number, and submit sends the completed address. When the presenter reports a saved address
 * or finishes, the fragment sets the is_address_updated result and pops the back stack.
 */
package com.alvora.tbapp.features.location.deeplink

import adapters.AddressListAdapter
import address.AddressView
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentDeeplinkAddressBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import deeplinkaddress.DeepLinkAddressPresenter
import deeplinkaddress.DeepLinkAddressView
import extensions.inputMethodManager
import norsara.com.core.views.show
import norsara.com.core.views.snackBar
import norsara.com.gencycler.listeners.OnItemClickedListener
import keyboard.KeyboardHelper
import listeners.ClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import results.FragmentResults
import viewmodels.SharedAddressViewModel

class DeepLinkAddressFragment : BaseBindingFragment(R.layout.fragment_deeplink_address), AddressView,
    OnItemClickedListener<UserAddress>, DeepLinkAddressView {

    private val binding by viewBinding(FragmentDeeplinkAddressBinding::bind)
    private val presenter by inject<DeepLinkAddressPresenter>()
    /**
     * Scoped to the activity, so an address set here stays readable by other fragments after this
     * one is popped.
     */
    private val viewModel by activityViewModel<SharedAddressViewModel>()

    /**
     * Created in onCreate because it needs requireContext(), so it cannot be used before onCreate
     * runs.
     */
    private lateinit var keyboardHelper: KeyboardHelper

    private lateinit var adapter: AddressListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached in onCreate, before onViewCreated calls loadAddresses, so the presenter already
        // has its view when results arrive.
        presenter.attach(this, lifecycle)

        keyboardHelper = KeyboardHelper(requireContext().inputMethodManager)

        adapter = AddressListAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the list reloads when the fragment's view is recreated.
        presenter.loadAddresses()

        binding.addressFragmentToolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        val area = binding.addressDeeplinkFragmentAutocomplete
        // Tied to the view lifecycle rather than the fragment's, so the area follows the view
        // being destroyed and recreated.
        viewLifecycleOwner.lifecycle.addObserver(area)
        area.listeners.add(this)
        area.adapter.showPredictions = true
        // Confirm waits for the house number of a place that has none (setUserAddress shows its field).
        area.houseNumberInput.doAfterTextChanged { if (area.userAddress?.houseNumber.isNullOrEmpty()) setSubmitEnabled(!it.isNullOrBlank()) }


        binding.addressDeeplinkFragmentAddressList.adapter = adapter
        binding.addressDeeplinkFragmentAddressList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        binding.addressDeeplinkFragmentSubmitButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                keyboardHelper.hideKeyboard(view)
                // With no complete address the click ends here, before the button is disabled, so
                // it stays clickable.
                if (binding.addressDeeplinkFragmentAutocomplete.fullAddress == null) return
                // Disabled before the presenter call to stop double submission; only
                // setSubmitEnabled turns it back on in this class.
                binding.addressDeeplinkFragmentSubmitButton.isEnabled = false
                binding.addressDeeplinkFragmentAutocomplete.houseNumberProgress.show()
                binding.addressDeeplinkFragmentAutocomplete.fullAddress?.let {
                    presenter.chooseAddress(it)
                }
            }
        })
    }

    /**
     * Shows the missing-street error in the autocomplete area.
     */
    override fun refreshLocation() {
        binding.addressDeeplinkFragmentAutocomplete.showMissingStreetError()
    }

    override fun showMessage(message: String) {
        view?.snackBar(message)
    }

    override fun showError(error: String) {
        view?.snackBar(error)
    }

    /**
     * Sends a completed address down the same presenter path as the submit button.
     */
    override fun onAddressChosen(address: UserAddress) {
        presenter.chooseAddress(address)
    }
    override fun showAddresses(items: List<UserAddress>) {
        adapter.replace(items)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.addressDeeplinkFragmentSubmitButton.isEnabled = enabled
    }

    override fun setLoading(value: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun onError(error: String) {
    }

    /**
     * A list tap updates the shared view model at once, alongside the presenter's selection.
     */
    override fun onItemClicked(item: UserAddress, position: Int) {
        presenter.selectAddress(item)
        viewModel.setAddress(item)
    }

    override fun onPredictionSelected(prediction: AutocompletePrediction) {
        keyboardHelper.hideKeyboard(requireView())
        // A null style gives the prediction's full text without styling spans; toString turns it
        // into a plain String.
        presenter.selectPrediction(prediction.placeId, prediction.getFullText(null).toString())
    }

    override fun setUserAddress(userAddress: UserAddress) {
        binding.addressDeeplinkFragmentAutocomplete.showHouseNumberInput(userAddress)
    }

    /**
     * The result is set before popping so the previous screen can read it when it returns.
     */
    override fun onAddressSaved(localAddress: UserAddress) {
        viewModel.setAddress(localAddress)
        FragmentResults.setResult(this, "is_address_updated", true)
        findNavController().popBackStack()
    }

    /**
     * Same result and exit as onAddressSaved, but the shared view model is left unchanged.
     */
    override fun finishWithResult() {
        FragmentResults.setResult(this, "is_address_updated", true)
        findNavController().popBackStack()
    }

}
