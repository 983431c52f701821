/*
 * Lets the user edit the apartment, entrance, floor and comments of a checkout address passed in
 * through navigation arguments. The address is read in onCreate, then shown and wired up in
 * onViewCreated. When the update button is clicked, the typed values are written into that same
 * object before it is handed to the view model. Two collectors then react to the view model. One
 * re-enables the button once loading ends, and the other dismisses the sheet on success or shows a
 * snackbar on failure.
 */
package com.alvora.tbapp.features.order.pre.checkout.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.bottomsheet.HeaderBottomSheetFragment
import app.tracking.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.location.models.user.UserAddress
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.databinding.BottomSheetOrderAddressBinding
import clicks.SingleClickListener
import order.address.OrderAddressBottomSheetArgs
import order.address.OrderAddressViewModel
import norsara.com.core.views.onTextChange
import norsara.com.core.views.snackBar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderAddressBottomSheet :
    HeaderBottomSheetFragment(
        layoutResource = R.layout.bottom_sheet_order_address,
        title = R.string.page_checkout_update_address_bottom_sheet_title
    ) {
    private val binding by viewBinding(BottomSheetOrderAddressBinding::bind)
    /**
     * If this is null, every field stays empty and no click listener is set on the update button,
     * though both collectors still run.
     */
    private var address: UserAddress? = null
    private val args: OrderAddressBottomSheetArgs by navArgs()
    private val viewModel: OrderAddressViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        address = args.address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        address?.also { userAddress ->
            with(binding) {
                addressInfo.text = userAddress.addressString
                apartmentInput.setText(userAddress.apartmentNumber)
                entranceInput.setText(userAddress.entrance)
                floorInput.setText(userAddress.floor)
                commentsInput.setText(userAddress.comments)
                // Company addresses keep their apartment, entrance and floor fixed
                if (userAddress.isCompanyAddress) {
                    apartmentInputLayout.isEnabled = false
                    entranceInputLayout.isEnabled = false
                    // Clears key input on the text field itself as well as disabling its layout.
                    entranceInput.keyListener = null
                    floorInputLayout.isEnabled = false
                }
                // Each listener compares only its own field against the stored value, so the most
                // recent edit decides the button state. For example, if the floor changes from "2"
                // to "3" and then the unchanged apartment text "4" is retyped, the apartment
                // listener disables the button.
                apartmentInput.onTextChange {
                    updateButton.isEnabled = it.toString() != userAddress.apartmentNumber
                }
                floorInput.onTextChange {
                    updateButton.isEnabled = it.toString() != userAddress.floor
                }
                entranceInput.onTextChange {
                    updateButton.isEnabled = it.toString() != userAddress.entrance
                }
                commentsInput.onTextChange {
                    updateButton.isEnabled = it.toString() != userAddress.comments
                }
                updateButton.setOnClickListener(object :
                    SingleClickListener() {
                    override fun onSingleClick(clickedView: View) {
                        AnalyticsDispatcher.dispatch(AnalyticsEvent(FirebaseEventName.ADDRESS_DETAILS_CHECKOUT_UPDATE.eventName, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
                        // The button stays disabled while the request runs, and is re-enabled by
                        // the uiState or events collectors below.
                        binding.updateButton.isEnabled = false
                        binding.apply {
                            with(userAddress) {
                                // These writes go into the same object held in address, so after a
                                // click the text listeners compare against the newly entered
                                // values.
                                apartmentNumber = apartmentInput.text.toString()
                                floor = floorInput.text.toString()
                                entrance = entranceInput.text.toString()
                                comments = commentsInput.text.toString()
                            }
                        }
                        // The update is launched in the view model's scope, so the request keeps
                        // running even if the sheet's view is destroyed first.
                        viewModel.viewModelScope.launch {
                            viewModel.updateAddress(userAddress)
                        }
                    }
                })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                if (!state.isLoading) {
                    binding.updateButton.isEnabled = true
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Success closes the sheet, while failure restores the button so the user can try
            // again.
            viewModel.events.collectLatest { state ->
                when (state) {
                    is AddressUpdateState.AddressUpdateSuccess -> dismiss()
                    is AddressUpdateState.AddressUpdateFailed -> {
                        binding.updateButton.isEnabled = true
                        // Falls back to the general error string when the failure carries no
                        // message.
                        binding.root.snackBar(state.error ?: getString(R.string.error_message_general), 0)
                    }
                }
            }
        }
    }
}
