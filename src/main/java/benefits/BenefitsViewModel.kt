/*
 * Reads the stored user and publishes the benefits page address in the app's language to the
 * LiveData that the benefits page observes.
 */
package benefits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import user.UserRepository2
import kotlinx.coroutines.launch
import localization.LocaleManager

class BenefitsViewModel(private val userRepository: UserRepository2) : BenefitsViewModelBase() {
    private val state = MutableLiveData<String>()

    override fun benefitsState(): LiveData<String> = state

    // A user without a benefits page leaves the state empty.
    override fun loadBenefits(displayBenefitsWebView: Boolean) {
        viewModelScope.launch {
            // No user, no benefits or no page URL ends the coroutine, and the state stays unset.
            val pageUrl = userRepository.getUser()?.benefits?.pageUrl ?: return@launch
            // Hebrew locale: hebrewUrl; any other: englishUrl.
            state.value = if (LocaleManager.isHebrew()) pageUrl.hebrewUrl else pageUrl.englishUrl
        }
    }
}
