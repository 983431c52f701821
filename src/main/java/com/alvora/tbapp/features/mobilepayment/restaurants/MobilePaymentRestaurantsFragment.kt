/*
 * Hosts the mobile payment entry screen as a Compose view and wires it to a Koin
 * PaymentMethodsViewModelBase. onCreate builds a LocationHelper from the host activity and hands
 * it to the view model before any view exists. onViewCreated then renders MobilePaymentEntryBody
 * and observes payment events while the view is started. A retry request opens the app's system
 * settings page, and the result returns through LocationResultCallback.
 */
package com.alvora.tbapp.features.mobilepayment.restaurants

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.location.helper.LocationHelper
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import app.tracking.AnalyticsDispatcher
import app.ui.mobilepayment.LocationResultCallback
import app.ui.mobilepayment.MobilePaymentRetryListener
import app.ui.mobilepayment.observeMobilePaymentsEvents
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.base.activity.BaseNavigationActivity
import com.alvora.tbapp.databinding.FragmentMobilePaymentRestaurantsBinding
import extensions.inputMethodManager
import fragment.BaseFragment
import keyboard.KeyboardHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MobilePaymentRestaurantsFragment :
    BaseFragment(R.layout.fragment_mobile_payment_restaurants),
    MobilePaymentRetryListener {

    private val binding by viewBinding(FragmentMobilePaymentRestaurantsBinding::bind)

    /**
     * Holds the Lazy itself rather than delegating to it, so callers read viewModel.value. The
     * first read, in onCreate, creates the instance.
     */
    internal val viewModel = viewModel<PaymentMethodsViewModelBase>()

    // -------------------- Settings Navigation --------------------

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LocationResultCallback(this)
    )

    // -------------------- MobilePaymentRetryListener --------------------

    override fun onRetryRequested() {
        // Targets this app's own details page in system settings, where the user can change its
        // permissions. The launcher reports back when the user returns.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    // -------------------- Lifecycle --------------------

    internal lateinit var locationHelper: LocationHelper
    /**
     * Set in onCreate and used in onDestroyView, so it is always assigned before it is read.
     */
    private lateinit var keyboardHelper: KeyboardHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keyboardHelper = KeyboardHelper(requireActivity().inputMethodManager)

        // Initialize LocationHelper and hand it to the ViewModel
        locationHelper =
            LocationHelper(requireActivity() as BaseNavigationActivity)
        // Requires the host activity to be a BaseNavigationActivity, since the cast above throws
        // otherwise. This runs on every onCreate, so a re-created fragment passes a new
        // LocationHelper to the view model again.
        viewModel.value.initialize(locationHelper)
    }

    override fun onDestroyView() {
        // Hides the keyboard before calling super, while view is still non-null.
        view?.let(keyboardHelper::hideKeyboard)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen logs another screen view.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.MOBILE_PAYMENT_PAGE.id)
    }

    // -------------------- View Creation --------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mobilePaymentRestaurantsComposeView.setContent {
            MobilePaymentEntryBody(
                viewModel = viewModel.value,
                fragment = this
            )
        }

        // Observe navigation events using repeatOnLifecycle
        viewLifecycleOwner.lifecycleScope.launch {
            // Observation starts each time the view reaches STARTED and is cancelled when it
            // stops, so events are not handled while the screen is in the background.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMobilePaymentsEvents(
                )
            }
        }
    }
}
