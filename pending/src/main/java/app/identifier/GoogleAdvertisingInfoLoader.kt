package app.identifier

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.branch.referral.j_2

class GoogleAdvertisingInfoLoader(private val context: Context) {

    /**
     * Any exception from the lookup is reported and becomes null, so callers must handle null.
     */
    fun load(): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (ex: Exception) {
            j_2.f("Caught getGoogleAdvertisingInfoObject exception: $ex")
            null
        }
    }
}
