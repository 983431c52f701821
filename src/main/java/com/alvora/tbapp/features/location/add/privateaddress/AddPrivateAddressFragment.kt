/*
 * Hosts a Compose address-search screen and turns its callbacks into navigation, closing the
 * activity, opening support chat, or asking for location permission or app settings. When the view
 * is created, it reads the host activity's intent extras into a starting address and two flags.
 * The quick-search flag then decides whether a picked address goes to the activity-scoped list
 * view model, or the flow moves on to a details screen that also receives the deeplink flag. Both
 * activity-result launchers are registered as fields, and their results go to listener objects
 * that receive this fragment.
 */
package com.alvora.tbapp.features.location.add.privateaddress

import account.SharedAccountUpdateViewModel
import app.address.AddressSearchCallbacks
import app.location.addresses2.AddressesListViewModel
import app.location.addresses2.AddressesViewModelBase
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseFragmentActivity as BaseNavigationActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAddPrivateAddressBinding
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.extensions.navigateFragmentSafely
import fragment.BaseFragment
import app.location.helper.LocationHelper
import io.intercom.android.sdk.Intercom
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import location.permission.LocationPermissionResultListener
import location.permission.PermissionsResultListener

/**
 * Receives AddressSearchCallbacks from the composable, which is given this fragment in
 * onViewCreated.
 */
class AddPrivateAddressFragment : BaseFragment(R.layout.fragment_add_private_address), AddressSearchCallbacks {

    private val binding by viewBinding(FragmentAddPrivateAddressBinding::bind)
    private val saveViewModel by activityViewModel<AddressesListViewModel>()
    val viewModel by viewModel<AddressesViewModelBase>()
    private val supportViewModel by activityViewModel<SharedAccountUpdateViewModel>()
    /**
     * Built in onCreate; the cast means the host activity must be a BaseFragmentActivity, or a
     * ClassCastException is thrown.
     */
    internal lateinit var navigator: LocationHelper
    /**
     * Both flags stay false until onViewCreated reads the intent, so callbacks that run earlier
     * see the defaults.
     */
    private var fromQuickSearch = false
    private var fromDeeplink = false

    /******************************************************
     *****               Launchers
     ******************************************************/
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LocationPermissionResultListener(this),
    )

    /**
     * Registered at construction because AndroidX only accepts registration before the fragment
     * reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionsResultListener(this)
    )

    /******************************************************
     *****           Overridden Methods
     ******************************************************/

    override fun onDismiss() {
        // The support request is recorded in the shared view model before the Intercom messenger
        // is shown.
        supportViewModel.onSupportRequested()
        Intercom.client().present()
    }

    override fun dismiss() {
        requireActivity().finish()
    }

    override fun onRetry() {
        // Opens this app's page in system settings so the user can grant location manually; the
        // result goes to LocationPermissionResultListener.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity?.packageName, null)
        )
        settingsLauncher.launch(intent)
    }

    override fun onAddressSelected(userAddress: UserAddress) {
        // In quick-search mode, the pick is handed to the activity-scoped view model and the whole
        // activity closes instead of navigating on.
        if (fromQuickSearch) {
            saveViewModel.onAddressSelected(userAddress)
            requireActivity().finish()
            return
        }

        navigateFragmentSafely(
            AddPrivateAddressFragmentDirections.actionAddPrivateAddressToOptionalAddressDetails(
                userAddress,
                fromDeeplink,
            )
        )
    }

    override fun onAddressRemoved(userAddress: UserAddress) {
        // A removed address leads to the house-number-missing screen, carrying the address and the
        // deeplink flag.
        navigateFragmentSafely(
            AddPrivateAddressFragmentDirections.actionAddPrivateAddressToHouseNumberMissing(
                userAddress,
                fromDeeplink,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = LocationHelper(requireActivity() as BaseNavigationActivity)
    }
    /******************************************************
     *****            Setup
     ******************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments come from the activity intent, not from the fragment's own arguments, and the
        // bundle is parsed once per value. With no extras, the address is null and both flags are
        // false.
        val userAddress = requireActivity().intent?.extras?.let { AddPrivateAddressFragmentArgs.fromBundle(it).userAddress }
        fromQuickSearch = requireActivity().intent?.extras?.let { AddPrivateAddressFragmentArgs.fromBundle(it).isFromQuickSearch } ?: false
        fromDeeplink = requireActivity().intent?.extras?.let { AddPrivateAddressFragmentArgs.fromBundle(it).isFromDeeplink } ?: false

        binding.addPrivateAddressFragmentComposeView.setContent {
            PrivateAddressScreenContent(this, userAddress)
        }
    }

    override fun onNewAddressRequested() {
        // The outcome is handled by PermissionsResultListener, not by this method.
        permissionLauncher.launch(LocationHelper.PERMISSIONS)
    }
}
