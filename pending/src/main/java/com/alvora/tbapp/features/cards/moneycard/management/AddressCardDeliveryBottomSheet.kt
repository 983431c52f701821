/*
 * Shows a bottom sheet where the user picks one of their saved addresses for delivery of a
 * replacement card, with the title and disclaimer chosen by whether the card is defective or
 * stolen. onCreate builds the adapter and reads the card state from the navigation arguments.
 * onViewCreated then uses that state to fill the texts, wire the buttons and observe the shared
 * address list. Tapping a row stores the chosen address and enables submit, and submit logs an
 * analytics event and asks the shared request view model to request the card with the stored
 * address id. Request results go to RequestCardResultObserver while the view exists.
 */
package com.alvora.tbapp.features.cards.moneycard.management

import adapters.UserAddressAdapter
import analytics.AnalyticsTracker
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bottomsheet.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.SafeClickListener
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.databinding.BottomSheetAddressCardDeliveryBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.location.models.user.UserAddressWrapper
import decoration.ListDividerDecoration
import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.gencycler.listeners.OnItemClickedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import requestcard.AddressCardDeliveryBottomSheetArgs
import requestcard.RequestCardResultObserver
import sharedaddress.SharedAddressViewModel
import viewmodel.RequestCardViewModel

/**
 * The fragment is its own row click listener, so the adapter reports taps back to onItemClicked.
 */
class AddressCardDeliveryBottomSheet :
        BaseBottomSheetFragment(R.layout.bottom_sheet_address_card_delivery), OnItemClickedListener<GencyclerModel> {

    private lateinit var adapter: UserAddressAdapter
    /**
     * Read once from the navigation arguments in onCreate, then reused for the title, the
     * disclaimer, the analytics event name and the card request.
     */
    private lateinit var cardState: RequestCardState

    private val binding by viewBinding(BottomSheetAddressCardDeliveryBinding::bind)
    private val navArgs: AddressCardDeliveryBottomSheetArgs by navArgs()
    /**
     * sharedViewModel scopes both view models to the hosting activity, so their state is shared
     * with other fragments in that activity.
     */
    private val addressViewModel: RequestCardViewModel by sharedViewModel()

    private val cardManagementViewModel: SharedAddressViewModel by sharedViewModel()

    /**
     * Set only by onItemClicked. Submit stays disabled until then, so the submit handler never
     * reads this field uninitialized.
     */
    private lateinit var address: UserAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so it outlives view recreation.
        // It receives this fragment as its click listener.
        adapter = UserAddressAdapter(requireContext(), this)
        cardState = navArgs.cardState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Kept disabled until a row is tapped, because submitting reads the lateinit address.
            addressCardDeliverySheetSubmitButton.isEnabled = false
            addressCardDeliverySheetRcv.adapter = adapter

            // A when used as an expression must be exhaustive. Any new RequestCardState constant
            // therefore needs a branch here, in the disclaimer and in the analytics event name.
            addressCardDeliverySheetToolbar.title =
                    when (cardState) {
                        RequestCardState.DEFECTED ->
                                getString(R.string.page_address_card_delivery_defected_title)
                        RequestCardState.STOLEN ->
                                getString(R.string.page_address_card_delivery_lost_title)
                    }

            addressCardDeliverySheetDisclaimer.setText(
                    when (cardState) {
                        RequestCardState.DEFECTED ->
                                R.string.page_address_card_delivery_defected_disclaimer
                        RequestCardState.STOLEN ->
                                R.string.page_address_card_delivery_lost_disclaimer
                    }
            )

            val itemDecoration = ListDividerDecoration(requireContext())
            itemDecoration.setDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.money_card_adapter_divider
                    )
            )
            itemDecoration.padding = 0
            addressCardDeliverySheetRcv.addItemDecoration(itemDecoration)

            addressCardDeliverySheetDeclineButton.setOnClickListener(
                    object : SafeClickListener() {
                        override fun onSafeClick(v: View) {
                            findNavController().r()
                        }
                    }
            )

            addressCardDeliverySheetSubmitButton.setOnClickListener(
                    object : SafeClickListener() {
                        override fun onSafeClick(v: View) {
                            AnalyticsTracker.track(
                                    AnalyticsEvent(
                                            eventName =
                                                    when (cardState) {
                                                        RequestCardState.DEFECTED ->
                                                                FirebaseEventName
                                                                        .HAS_SUBMIT_DEFECTIVE_CARD_IN_CARD_MANAGEMENT
                                                                        .eventName
                                                        RequestCardState.STOLEN ->
                                                                FirebaseEventName
                                                                        .HAS_SUBMIT_CARD_LOST_IN_CARD_MANAGEMENT
                                                                        .eventName
                                                    },
                                            trackerTypeList = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                                    )
                            )
                            // Uses the uuid from the navigation arguments and the selected address
                            // id converted to a string. The result arrives through the observer
                            // registered below.
                            addressViewModel.requestCard(
                                    uuid = navArgs.uuid,
                                    addressId = address.addressId.toString(),
                                    cardState = this@AddressCardDeliveryBottomSheet.cardState
                            )
                        }
                    }
            )
        }

        cardManagementViewModel
                .userAddressManager
                .getUserAddresses()
                .observe(viewLifecycleOwner) { addresses ->
                    if (addresses != null) {
                        // Null emissions are skipped and leave the current rows. Each non-null
                        // list replaces every row, with each address wrapped using a false flag.
                        adapter.replace(addresses.map { UserAddressWrapper(it, false) })
                    }
                }

        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again on the next onViewCreated.
        addressViewModel.getRequestCardResult().observe(viewLifecycleOwner, RequestCardResultObserver(this))
    }

    override fun onItemClicked(model: GencyclerModel, position: Int) {
        // The cast throws ClassCastException for any model that is not a UserAddressWrapper, and
        // afterwards smart-casts model for the lines below. Each new tap overwrites address, so
        // the last tapped row is what submit sends.
        model as UserAddressWrapper
        binding.addressCardDeliverySheetSubmitButton.isEnabled = true
        address = model.userAddress
    }
}
