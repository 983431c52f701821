/*
 * Fetches Google advertising ID info for the given context, returning null instead of throwing.
 */
package app.identifier

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.branch.referral.PrefHelper

class GoogleAdvertisingInfoLoader(private val context: Context) {

    fun load(): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (ex: Exception) {
            PrefHelper.Debug("Caught getGoogleAdvertisingInfoObject exception: $ex")
            // The exception is only logged, so load itself never throws an Exception subclass.
            null
        }
    }
}
