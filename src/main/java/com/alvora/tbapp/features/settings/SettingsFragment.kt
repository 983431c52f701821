/*
 * Hosts the settings screen in a Compose view and implements the notification settings source. Its
 * members check whether notifications are enabled, request the POST_NOTIFICATIONS permission and
 * open the system app settings. Permission results and resume events are turned into
 * SettingsIntent values for the view model. Notification observation starts in the view lifecycle
 * scope once the view exists.
 */
package com.alvora.tbapp.features.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compose.lambdas2.OrderLambda
import androidx.compose.runtime.currentComposer
import app.extensions.markNotificationPermissionAsked
import app.tracking.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentSettingsBinding
import fragment.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.model.SettingsIntent
import settings.notifications.NotificationSettingsSource
import settings.viewmodel.BaseSettingsViewModel

class SettingsFragment : BaseFragment(R.layout.fragment_settings), NotificationSettingsSource {

    private val binding by viewBinding(ComposeViewBinder())
    val viewModel by viewModel<BaseSettingsViewModel>()

    /**
     * Registered in a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. A denial with no rationale to show sends
     * ShowSettingsAlert. A denial that still has a rationale is reported as a plain denial.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            isGranted -> {
                viewModel.handleIntent(SettingsIntent.NotificationPermissionGranted)
            }
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                viewModel.handleIntent(SettingsIntent.ShowSettingsAlert)
            }
            else -> {
                viewModel.handleIntent(SettingsIntent.NotificationPermissionDenied)
            }
        }
    }

    /**
     * Runs on every resume, including the return from the app details screen opened by
     * openAppSettings.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(activity = requireActivity(), screenId = FirebaseScreenId.SETTINGS_PAGE.id)
        viewModel.handleIntent(SettingsIntent.OnSettingsResume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            OrderLambda(this@SettingsFragment).invoke(currentComposer, 0)
        }
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeNotificationSettings(this@SettingsFragment)
        }
    }

    /**
     * Returns false when the user has turned the app's notifications off in system settings, not
     * only when the runtime permission is missing.
     */
    override fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Returns true only when the system permission dialog was launched. In that case the outcome
     * arrives later through notificationPermissionLauncher.
     */
    override fun requestNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Read the rationale flag before any request is made
            val shouldShowRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

            when {
                areNotificationsEnabled() -> {
                    // Notifications already enabled
                    return false
                }

                shouldShowRationale -> {
                    // User denied before - launch request for system dialog
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return true
                }

                // This is reached only when notifications are off and no rationale applies. The
                // request is marked as asked before the dialog is launched.
                !requireContext().getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)
                    .getBoolean("has_asked_notification_permission", false) -> {
                    // First time - launch request for system dialog
                    requireContext().markNotificationPermissionAsked()
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return true
                }

                else -> {
                    // The permission was already asked and no rationale applies, so nothing is
                    // launched.
                    return false
                }
            }
        }

        // Below API 33, notifications need no runtime permission, so nothing is requested.
        return false
    }

    /**
     * The package URI built from the app's own package name points the settings screen at this
     * app's details page.
     */
    override fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
            startActivity(this)
        }
    }

    /**
     * Wraps the root view, which must be a ComposeView, in the generated binding.
     */
    private class ComposeViewBinder : (Fragment) -> FragmentSettingsBinding {
        override fun invoke(fragment: Fragment): FragmentSettingsBinding =
            FragmentSettingsBinding(fragment.requireView() as ComposeView)
    }
}
