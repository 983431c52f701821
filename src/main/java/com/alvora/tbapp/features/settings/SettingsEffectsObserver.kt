package com.alvora.tbapp.features.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.navigateFragmentSafely
import com.alvora.tbapp.R
import norsara.com.core.views.snackBar
import settings.model.SettingsEffect

/**
 * Collects the settings view model's effects while the fragment's view is at least STARTED:
 * errors show in a snackbar, delete-account opens its sheet, back leaves the screen, and the
 * settings alert opens the app's system settings (where notifications can be turned on).
 */
internal suspend fun observeNotificationSettings(fragment: SettingsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.effects.collect { effect ->
            when (effect) {
                is SettingsEffect.ShowError -> fragment.view?.snackBar(effect.message)
                SettingsEffect.DeleteAccount ->
                    fragment.navigateFragmentSafely(R.id.deleteAccountInfoBottomSheet)
                SettingsEffect.NavigateBack ->
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                SettingsEffect.ShowSettingsAlert -> fragment.openAppSettings()
            }
        }
    }
}
