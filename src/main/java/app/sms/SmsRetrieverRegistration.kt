/*
 * Pairs an SmsRetrieverClient, kept as an internal property, with an SmsBroadcastReceiver passed
 * only to the constructor.
 */
package app.sms

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver

internal class SmsRetrieverRegistration(
  internal val client: SmsRetrieverClient,
  broadcastReceiver: SmsBroadcastReceiver
)
