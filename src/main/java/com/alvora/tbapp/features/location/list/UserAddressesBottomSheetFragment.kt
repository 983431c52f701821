/*
 * Hosts a bottom sheet that shows the user's addresses through a Compose route selector and turns
 * list actions into view-model calls and navigation. The view model is shared with the host
 * activity, so a selection made here can still be read after the sheet closes. In onViewCreated
 * the sheet sets its content, starts current-location collection with the LocationHelper built in
 * onCreate, and collects navigation events from uiStateFlow. Each event opens the add-location
 * flow at a chosen start destination and then dismisses the sheet. Listener callbacks either
 * forward to the view model or open the system app-settings screen through a launcher registered
 * at construction.
 */
package com.alvora.tbapp.features.location.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.address4.falseState
import app.address4.renderRouteSelector
import app.address4.AddressListListener
import app.extensions.navigateFragmentSafely
import flows.LifecycleFlowCollector
import app.location.addresses.ActionUserAddressesToAddLocation
import app.location.addresses.UserAddressesBottomSheetArgs
import app.location.addresses.UserAddressesBottomSheetDirections
import app.location.addresses.UserAddressesResultListener
import app.location.helper.LocationHelper
import app.location.addresses2.AddLocationNavigation
import app.location.addresses2.AddressesListViewModel
import app.tracking.AnalyticsDispatcher
import app.ui.bottomsheet.HeaderBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import app.base.BaseFragmentActivity
import com.alvora.tbapp.databinding.BottomSheetUserAddressesBinding
import com.alvora.tbapp.features.location.add.AddLocationStartDestinationOptions
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Bottom sheet listing the user's addresses, rendered with Compose inside the sheet's layout.
 *
 * @see HeaderBottomSheetFragment
 */
class UserAddressesBottomSheetFragment :
    HeaderBottomSheetFragment(
        layoutResource = R.layout.bottom_sheet_user_addresses,
        title = R.string.dialog_user_addresses_title,
        isWithComposeView = true
    ),
    AddressListListener {

    /**
     * Bound to the sheet layout; its root is the Compose host that receives setContent.
     */
    private val binding by viewBinding(BottomSheetUserAddressesBinding::bind)

    /**
     * Scoped to the activity, so state set just before dismiss() outlives this fragment.
     */
    internal val viewModel: AddressesListViewModel by activityViewModel()
    private lateinit var locationHelper: LocationHelper

    private var locationRequested = false

    /**
     * isFromDeeplink is forwarded into navigation and decides whether routeSelector runs after a
     * selection.
     */
    private val args: UserAddressesBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because requireActivity() needs the fragment attached. The cast throws if the
        // host is not a BaseFragmentActivity (Home and the dine-in map both are).
        locationHelper =
            LocationHelper((requireActivity() as BaseFragmentActivity))
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the settings screen logs the addresses screen
        // again.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.ADDRESSES.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            // This fragment is passed as the AddressListListener for the list callbacks below; the
            // trailing lambda lets the list close the sheet.
            renderRouteSelector(viewModel, this, false, false, false) { dismiss() }
        }

        // Relies on locationHelper being set in onCreate, which always runs before onViewCreated.
        viewModel.collectCurrentLocationForAddressDialog(locationHelper)

        // Any emission triggers emit(true), whatever its value; the coroutine runs in the
        // fragment's lifecycleScope rather than the view's.
        viewModel.addressesFilterStateLiveData.observe(viewLifecycleOwner) {
            // raise the shared flag observed by the address screen
            lifecycleScope.launch {
                falseState.emit(true)
            }
        }

        LifecycleFlowCollector(viewLifecycleOwner, viewModel.uiStateFlow) { event ->
            when (event) {
                is AddLocationNavigation.NavigateToEditAddress -> {
                    navigateFragmentSafely(UserAddressesBottomSheetDirections.toAddLocation(
                        startDestinationId = AddLocationStartDestinationOptions.EDIT_ADDRESS.fragmentId,
                        userAddress = event.userAddress)
                    )
                }
                is AddLocationNavigation.NavigateToAddPrivateAddress -> {
                    // Only this branch forwards isFromQuickSearch from the event.
                    navigateFragmentSafely(
                        ActionUserAddressesToAddLocation(
                            startDestinationId = AddLocationStartDestinationOptions.ADD_PRIVATE_ADDRESS.fragmentId,
                            userAddress = event.userAddress, isFromDeeplink = args.isFromDeeplink, isFromQuickSearch = event.isFromQuickSearch,
                        )
                    )
                }
                // NavigateBack opens add-location at the company-address start destination and
                // passes on the deeplink flag.
                AddLocationNavigation.NavigateBack -> {
                    navigateFragmentSafely(UserAddressesBottomSheetDirections.toAddLocation(
                        startDestinationId = AddLocationStartDestinationOptions.ADD_COMPANY_ADDRESS.fragmentId,
                        isFromDeeplink = args.isFromDeeplink)
                    )
                }
            }

            // Runs after the navigation of every branch, so each event closes the sheet.
            dismiss()
        }
    }

    /**
     * Registered in a property initializer, before the fragment is created, as the Activity Result
     * API requires; the result goes to UserAddressesResultListener.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserAddressesResultListener(this))

    override fun onAddPrivateAddress(userAddress: UserAddress) {
        viewModel.addPrivateAddress(false, userAddress)
        dismiss()
    }

    override fun onBackClick() {
        // Targets this app's details page in system settings; the package name comes from the host
        // activity and is null if the fragment is detached.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity?.packageName, null)
        }

        settingsLauncher.launch(settingsIntent)
    }

    override fun onClearSearch() {
        viewModel.onClearSearch()
    }

    override fun onCurrentLocationClick(
        currentLocationState: CurrentLocationState,
        userAddress: UserAddress?,
    ) {
        when (currentLocationState) {
            CurrentLocationState.AVAILABLE -> {
                // A null address under AVAILABLE does nothing, and the sheet stays open.
                userAddress?.let {
                    viewModel.setCurrentLocationSelected(true)
                    viewModel.onAddressSelected(userAddress)

                    // From a deeplink, routeSelector is invoked so the flow continues past the
                    // selection.
                    if (args.isFromDeeplink) {
                        viewModel.routeSelector.invoke()
                    }

                    dismiss()
                }
            }
            // The sheet stays open while the view model tries to acquire a location.
            CurrentLocationState.NOT_AVAILABLE -> {
                locationRequested = true
                viewModel.tryAcquiringLocation(locationHelper)
            }
            else -> Unit // do nothing
        }
    }

    override fun onDeleteAddress(userAddress: UserAddress) {
        // Same sequence as the AVAILABLE branch, but clears the current-location flag first.
        viewModel.setCurrentLocationSelected(false)
        viewModel.onAddressSelected(userAddress)

        if (args.isFromDeeplink) {
            viewModel.routeSelector.invoke()
        }

        dismiss()
    }

    override fun onRefresh() {
        // Passes true with no address; onSearchClick below passes false with no address.
        viewModel.addPrivateAddress(true, null)
    }

    override fun onSearchClick() {
        viewModel.addPrivateAddress(false, null)
    }

    override fun onSelectAddress(userAddress: UserAddress) {
        // Forwards the edit request and closes the sheet.
        viewModel.editUserAddress(userAddress)
        dismiss()
    }
}
