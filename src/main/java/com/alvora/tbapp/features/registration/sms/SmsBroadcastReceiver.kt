package com.alvora.tbapp.features.registration.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.flowstate.SendLinkContinuation
import app.sms.SmsListener

/**
 * Receives SMS Retriever broadcasts and passes the outcome to every listener held in
 * listenerHolder. Broadcasts with any other action are ignored.
 */
internal class SmsBroadcastReceiver : BroadcastReceiver() {
    val listenerHolder = SendLinkContinuation()
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val listeners = listenerHolder.user as HashSet<SmsListener>
            smsRetrieverStatus?.let {
                when (it.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        var fullCode: String? = null
                        // Get SMS message contents
                        (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?)?.let {
                            // Ex:
                            // <#> Your verification code is: 539872
                            // JVzfej/efdt

                            // Way to detect: it starts with a fixed char sequence ': ' and then it contains the code,
                            // which ends with a new line
                            var startIndex = it.indexOf(':', 0) + 2
                            // For "...code is: 539872\nJVzfej/efdt", startIndex skips ": " and
                            // endIndex stops at the newline, giving "539872". With no newline,
                            // endIndex is -1 and nothing is taken.
                            val endIndex = it.indexOf('\n', startIndex)
                            // Requiring startIndex < endIndex rejects an empty code, such as ": "
                            // followed directly by a newline.
                            if (startIndex >= 1 && startIndex < endIndex && endIndex < it.length)
                                fullCode = it.substring(startIndex, endIndex)
                        }

                        // Pass the code to the listeners, or report a failure when none was found
                        val code = fullCode
                        // A message the code can't be read from is reported to listeners as a
                        // timeout, not as an error.
                        if (code == null) {
                            listeners.forEach {
                                it.onTimeout()
                            }
                        } else {
                            listeners.forEach {
                                it.onCodeReceived(code)
                            }
                        }
                    }

                    // Status codes other than SUCCESS and TIMEOUT reach no listener.
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        listeners.forEach {
                            it.onTimeout()
                        }
                    }
                }
            } ?: run {
                // A broadcast without a status is treated as a timeout.
                listeners.forEach {
                    it.onTimeout()
                }
            }
        }
    }
}
