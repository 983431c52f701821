/*
 * Composes the onboarding root. It reads the language list and remembers the selected language,
 * the current language and two flags. Once the activity reports it is loaded, it picks a start
 * screen and hands all of this to OnboardingScreenContent inside a full-size surface padded for
 * the system bars. The state is created before the loaded check, so it carries over from the
 * not-loaded phase.
 */
package app.onboarding

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.screens.OnBoardingScreen
import localization.LocaleManager
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity

class OnBoardingContent(val it: OnBoardingNavigationActivity, val parentScreen: String, val keyboardSettled: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val activity = it
        val languages = activity.onBoardingViewModel.getLanguages().collectAsStateWithLifecycle()
        val selectedLanguage = remember {
            // single throws unless exactly one language matches LocaleManager.language, so the
            // list must already hold the current locale on the first composition. With no keys,
            // remember computes this only once, so later changes to the list do not update it.
            mutableStateOf(languages.value.single { item -> LocaleManager.language == item.languageKey })
        }
        // A separate state with the same starting value; writing to one does not change the other.
        val currentLanguage = remember {
            mutableStateOf(languages.value.single { item -> LocaleManager.language == item.languageKey })
        }
        val inProgress = remember { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        val restoredFlag = rememberSaveable(init = InitialStateProvider(0) as () -> MutableState<Boolean>)
        val coroutineScope = rememberCoroutineScope()
        // Nothing is drawn until the activity reports that it is loaded.
        if (!activity.isLoaded.value) {
            return
        }
        // The push notifications screen is the default start; otherwise the route picks it
        var startScreen: OnBoardingScreen = OnBoardingScreen.PushNotifications
        // Examples: while the address prompt shows, the start is PushNotifications whatever the
        // route. Otherwise "location" gives Location, "push_notifications" keeps
        // PushNotifications, and any other route, such as "welcome", gives Welcome.
        if (!activity.showAddressPrompt.value) {
            val route = parentScreen
            if (route != "push_notifications") {
                startScreen = if (route == "location") OnBoardingScreen.Location else OnBoardingScreen.Welcome
            }
        }
        Surface(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
            content = { OnboardingScreenContent(
                activity,
                startScreen,
                languages,
                keyboardSettled,
                inProgress,
                restoredFlag,
                coroutineScope,
                selectedLanguage,
                currentLanguage
            ).invoke(currentComposer, 0) }
        )
    }
}
