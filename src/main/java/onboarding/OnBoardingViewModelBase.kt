/*
 * Declares the onboarding contract: suspend checks for login and addresses, a user refresh, a
 * marketing switch and a mutable flow of languages.
 */
package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.language.LanguageItem

abstract class OnBoardingViewModelBase : ViewModel() {

    abstract suspend fun currentUserHasAddresses() :Boolean
    abstract suspend fun isUserLoggedIn() : Boolean
    abstract fun getLanguages() : MutableStateFlow<List<LanguageItem>>
    abstract fun setMarketingEnabled(isEnabled : Boolean)
    abstract suspend fun fetchUser()
}
