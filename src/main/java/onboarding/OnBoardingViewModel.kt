/*
 * Backs the onboarding screens by implementing the OnBoardingViewModelBase contract through
 * injected stores and services. The language list is loaded once when the model is created and is
 * exposed as a state flow. fetchUser refreshes the stored account and its money cards only when
 * the session store holds a label.
 */
package onboarding

import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.registration.login.models.UserIdLoginBody
import user.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model.language.LanguageItem
import app.languages.LanguageProvider
import preferences.PreferenceStore
import settings.push.PushNotificationsStore
import app.login2.LoginHandler
import app.state3.UiStateContract

class OnBoardingViewModel(private val languagesProvider: LanguageProvider,
                          private val userRepository: UserRepository2,
                          private val pushPreferences: PushNotificationsStore,
                          private val sessionStore : UiStateContract,
                          private val loginService : LoginHandler,
                          private val accountManager : UserDataSource,
                          private val cardsRepository: app.account.CardsRepository,
) : OnBoardingViewModelBase() {


    /**
     * Starts as an empty list and holds the provider's list once the init coroutine finishes, so
     * observers see the empty list until then.
     */
    private val languagesState = MutableStateFlow<List<LanguageItem>>(listOf())

    override suspend fun isUserLoggedIn() : Boolean{
        // Logged in means only that the repository returns a user object; the session store is not
        // consulted.
        return userRepository.getUser()!= null
    }

    override suspend fun fetchUser() {
        // Without a session label no login is attempted: stored user data is cleared and the
        // method returns early.
        if(sessionStore.label == null){
            accountManager.clearUserData()
            return
        }
        val userResponse = loginService.login(UserIdLoginBody())
        accountManager.updateUser(userResponse,true)
        // The fresh user carries its money cards but not their state (@JsonIgnore), as at login.
        cardsRepository.save(userResponse, userResponse.moneyCards)
    }
    override suspend fun currentUserHasAddresses(): Boolean {
        // A missing user, a null address list and an empty list all give false.
        return userRepository.getUser()?.addresses?.isNotEmpty() ?: false
    }

    override fun setMarketingEnabled(isEnabled: Boolean) {
        pushPreferences.setPushEnabled(isEnabled)
        // The flag goes to both the push store and this preference key, and commit follows the put
        // so the write is persisted.
        PreferenceStore.PreferenceEditor.putBooleanValue("settings_push_preferences_marketing_key", isEnabled)
        PreferenceStore.PreferenceEditor.commit()
    }

    override fun getLanguages(): MutableStateFlow<List<LanguageItem>> {
        return languagesState
    }

    /**
     * Initializers run in source order, so languagesState must be declared above this block,
     * because the launched coroutine may start at once and assign it.
     */
    init {
        viewModelScope.launch {
            languagesState.value = languagesProvider.getLanguages()
        }
    }
}
