/*
 * Backs three interfaces with one SharedPreferences: setFlag writes a boolean, store writes a
 * timestamp and invoke reads that timestamp back. Writes use apply(), which updates memory at once
 * and saves to disk in the background.
 */
package userprefs

import android.content.SharedPreferences
import lastorder.LastOrderTimeProvider
import rendering.VoucherRenderer
import storage.VoucherStore

/** The order confirmation's marketing opt-in state, kept in the app's preferences. */
class MarketingPopupPrefs(private val prefs: SharedPreferences) : VoucherStore, VoucherRenderer, LastOrderTimeProvider {
    override fun setFlag(flag: Boolean) = prefs.edit().putBoolean(SHOWN, flag).apply()
    override fun store(deliveryDateTime: Long) = prefs.edit().putLong(DECLINED_AT, deliveryDateTime).apply()
    /**
     * Returns 0 until store has been called.
     */
    override fun invoke(): Long = prefs.getLong(DECLINED_AT, 0L)

    private companion object {
        const val SHOWN = "order_confirmation_shown"
        const val DECLINED_AT = "marketing_opt_in_declined_at"
    }
}
