package com.alvora.tbapp.features.mobilepayment

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The mobile-payment activity's requests that need a system screen (an intent sender, such as a
 * location-settings resolution): the activity launches each one and reports back whether it was
 * accepted; an answered or released request is cleared, so it is not launched again.
 */
class MobilePaymentViewModel : ViewModel() {
    val intentSenderRequest = MutableStateFlow<IntentSenderRequest?>(null)

    fun handleResult(accepted: Boolean) {
        intentSenderRequest.value = null
    }

    fun release() {
        intentSenderRequest.value = null
    }
}
