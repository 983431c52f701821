package app.credit

import android.content.SharedPreferences
import app.cashier.PreferenceSpotlightStore
import app.home2.HomeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The credit spotlight, under "should_show_alvora_credit_spotlight" (the key the home clears once
 * it was seen and the account drawer reads); shows until seen, and only while the user has credit.
 */
class CreditSpotlightStore(
    private val preferences: SharedPreferences,
    private val hasCredit: Flow<Boolean>,
) : PreferenceSpotlightStore(preferences, KEY, true), CreditSpotlightProvider, HomeRepository {

    override fun invoke(): Flow<Boolean> = combine(flow(), hasCredit) { show, credit -> show && credit }

    /** Reads the stored flag again: the home writes it straight into the preferences when seen. */
    override suspend fun fetchSpotlight() = store(preferences.getBoolean(KEY, true))

    private companion object {
        const val KEY = "should_show_alvora_credit_spotlight"
    }
}
