/*
 * Builds the settings screen state from the user type, voucher eligibility and a stored push flag,
 * and turns user intents into state changes or one-off effects. Loading runs at construction and
 * again on resume or refresh, and replaces the whole item list each time. An email marketing
 * toggle calls the updater on the IO dispatcher and flips its switch only after that call
 * succeeds, with isLoading set around it. A push toggle stores the flag, reports it to analytics,
 * tells the push store and flips its switch at once.
 */
package settings.viewmodel

import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseUserPropertyParams
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.settings.models.SettingSwitchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import marketing.MarketingUpdater
import marketing.VoucherEligibility
import preferences.PreferenceStore
import settings.model.SettingSwitchItem
import settings.model.SettingsAccountItem
import settings.model.SettingsEffect
import settings.model.SettingsIntent
import settings.model.SettingsItem
import settings.model.SettingsUiState
import settings.push.PushNotificationsStore

class SettingsViewModel(
    private val userRepository: UserDataSource,
    private val settingsFetcher: VoucherEligibility,
    private val marketingUpdater: MarketingUpdater,
    private val pushNotificationsStore: PushNotificationsStore,
) : BaseSettingsViewModel() {

    /**
     * Every change goes through update, so each edit starts from the latest state instead of a
     * stale copy.
     */
    private val mutableUiState = MutableStateFlow(SettingsUiState())
    /**
     * The buffered channel lets effects sent while no one is collecting wait in the buffer, and
     * receiveAsFlow delivers each effect to only one collector.
     */
    private val effectChannel = Channel<SettingsEffect>(Channel.BUFFERED)

    override val uiState: StateFlow<SettingsUiState> = mutableUiState.asStateFlow()
    override val effects: Flow<SettingsEffect> = effectChannel.receiveAsFlow()

    /**
     * Until this first load finishes, uiState holds the default SettingsUiState.
     */
    init {
        viewModelScope.launch {
            fetchSettings()
        }
    }

    private suspend fun fetchSettings() {
        // Only private users get the account section
        val isPrivateUser = when (userRepository.userType()) {
            UserRepository.UserType.PRIVATE_USER -> true
            UserRepository.UserType.CORPORATE_USER,
            UserRepository.UserType.UNSIGNED_USER,
            -> false
        }

        val isEmailMarketingEnabled = settingsFetcher.isEligible()
        // This is the same key the push toggle writes, so a reload shows the last stored choice;
        // it reads false if nothing was ever stored.
        val isPushNotificationsEnabled = PreferenceStore.sharedPreferences
            .getBoolean(MARKETING_KEY, false)

        // Item order is fixed: the email switch, then the push switch, then the account item for
        // private users only.
        val items: ArrayList<SettingsItem> = arrayListOf(
            SettingSwitchItem(
                titleRes = R.string.page_settings_email_marketing,
                isEnabled = isEmailMarketingEnabled,
                type = SettingSwitchType.EMAIL_MARKETING,
            ),
            SettingSwitchItem(
                titleRes = R.string.page_settings_push_notifications_deals,
                isEnabled = isPushNotificationsEnabled,
                type = SettingSwitchType.PUSH_NOTIFICATIONS,
            ),
        )

        if (isPrivateUser) {
            items.add(SettingsAccountItem())
        }

        // Only the items change; other fields such as isLoading keep their current values.
        mutableUiState.update { it.copy(items = items) }
    }

    /**
     * Only the EMAIL_MARKETING switch gets the new value; if the list holds no such item yet, the
     * list stays as it was.
     */
    private fun updateEmailMarketing(isEnabled: Boolean) {
        mutableUiState.update { state ->
            state.copy(
                items = state.items.map { item ->
                    if (item is SettingSwitchItem && item.type == SettingSwitchType.EMAIL_MARKETING) {
                        item.copy(isEnabled = isEnabled)
                    } else {
                        item
                    }
                },
            )
        }
    }

    override fun handleIntent(intent: SettingsIntent) {
        when (intent) {
            is SettingsIntent.EmailMarketingToggled -> {
                val newValue = intent.isEnabled
                // isLoading is set before the coroutine starts, so the screen shows progress right
                // away.
                mutableUiState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            marketingUpdater.update(newValue)
                        }
                        // This line runs only if the update did not throw, so after a failure the
                        // switch keeps its old value.
                        updateEmailMarketing(newValue)
                    } catch (e: Exception) {
                        // If the exception has no message, the fixed fallback text is shown
                        // instead.
                        effectChannel.send(
                            SettingsEffect.ShowError(e.message ?: "Failed to update settings")
                        )
                    } finally {
                        // Runs after success or failure, so isLoading never stays true once the
                        // call ends.
                        mutableUiState.update { it.copy(isLoading = false) }
                    }
                }
            }

            is SettingsIntent.PushNotificationsToggled -> {
                val isEnabled = intent.isEnabled
                // The flag is stored under the key fetchSettings reads, so a later reload keeps
                // this choice.
                PreferenceStore.PreferenceEditor.putBooleanValue(MARKETING_KEY, isEnabled)
                PreferenceStore.PreferenceEditor.commit()
                val userProperties = mapOf(
                    FirebaseUserPropertyParams.PUSH_ENABLED.param to isEnabled
                )
                // Reports the push flag as a user property under the analytics push parameter.
                AnalyticsDispatcher.trackAll(userProperties)
                pushNotificationsStore.setPushEnabled(isEnabled)
                // This uses the same mapping as updateEmailMarketing, but for the
                // PUSH_NOTIFICATIONS switch.
                mutableUiState.update { state ->
                    state.copy(
                        items = state.items.map { item ->
                            if (item is SettingSwitchItem && item.type == SettingSwitchType.PUSH_NOTIFICATIONS) {
                                item.copy(isEnabled = isEnabled)
                            } else {
                                item
                            }
                        }
                    )
                }
            }

            is SettingsIntent.DeleteAccountClicked -> {
                // send is a suspending call, so each effect is sent from a coroutine in
                // viewModelScope.
                viewModelScope.launch {
                    effectChannel.send(SettingsEffect.DeleteAccount)
                }
            }

            is SettingsIntent.BackClicked -> {
                viewModelScope.launch {
                    effectChannel.send(SettingsEffect.NavigateBack)
                }
            }

            // The permission answer decides the push setting the user just asked for.
            is SettingsIntent.NotificationPermissionGranted ->
                handleIntent(SettingsIntent.PushNotificationsToggled(true))

            is SettingsIntent.NotificationPermissionDenied ->
                handleIntent(SettingsIntent.PushNotificationsToggled(false))

            is SettingsIntent.ShowSettingsAlert -> {
                viewModelScope.launch {
                    effectChannel.send(SettingsEffect.ShowSettingsAlert)
                }
            }

            // Returning to the screen reloads the settings, e.g. after the system settings.
            is SettingsIntent.OnSettingsResume,
            is SettingsIntent.RefreshSettings -> {
                // This is the same load as in init; it rereads all three sources and replaces the
                // item list.
                viewModelScope.launch {
                    fetchSettings()
                }
            }
        }
    }

    private companion object {
        /**
         * Shared by the read in fetchSettings and the write in the push toggle branch.
         */
        private const val MARKETING_KEY = "settings_push_preferences_marketing_key"
    }
}
