package app.cashier

import android.content.SharedPreferences
import androidx.core.content.edit
import app.session.DineInSpotlightProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a spotlight still has to show, kept in the preferences under the key the home view model
 * clears once it was seen.
 */
open class PreferenceSpotlightStore(
    private val preferences: SharedPreferences,
    private val key: String,
    showByDefault: Boolean,
) {
    private val state = MutableStateFlow(preferences.getBoolean(key, showByDefault))

    fun flow(): Flow<Boolean> = state

    fun store(show: Boolean) {
        preferences.edit { putBoolean(key, show) }
        state.value = show
    }
}

/** The cashier-mode spotlight, under "should_show_cashier_spotlight"; shows until seen. */
class CashierSpotlightStore(preferences: SharedPreferences) :
    PreferenceSpotlightStore(preferences, "should_show_cashier_spotlight", true), CashierSpotlightProvider, CashierSpotlightSetter {
    override fun invoke(): Flow<Boolean> = flow()

    override suspend fun set(show: Boolean) = store(show)
}

/** The dine-in spotlight, under "should_show_dine_in_spotlight"; off unless stored (as ObserveUserFlow reads it). */
class DineInSpotlightStore(preferences: SharedPreferences) :
    PreferenceSpotlightStore(preferences, "should_show_dine_in_spotlight", false), DineInSpotlightProvider {
    override fun invoke(): Flow<Boolean> = flow()
}
