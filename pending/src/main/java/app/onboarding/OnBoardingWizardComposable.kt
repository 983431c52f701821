package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.activity.compose.BackHandler
import app.base.BaseFragmentActivity
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import ralvolor.observeLifecycle
import app.model.language.LanguageItem
import app.onboarding2.OnBoardingWelcomeUi

class OnBoardingWizardComposable(
    private val wizardState: BaseFragmentActivity,
    private val language: LanguageItem,
    private val languages: List<LanguageItem>,
    private val onBack: (Any?) -> Unit,
    private val onFinish: (Boolean) -> Unit,
    private val showSkip: Boolean
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        val activity = wizardState
        val changed = composer.changedInstance(activity)
        // Remembered slots are read in call order, so these three remember blocks must keep their
        // order and must not be skipped conditionally.
        var rememberedValue = composer.rememberedValue()
        // The back action is rebuilt only when the activity instance changes or nothing is stored
        // yet. Recompositions otherwise reuse the same object.
        if (changed || rememberedValue == Composer.Empty) {
            val newRememberedValue = WizardBackAction(activity, null)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue = newRememberedValue
        }
        // Passing true keeps the handler enabled, so system back always goes to the wizard action
        // while this screen is shown.
        BackHandler(
            true,
            onBack = rememberedValue as Function2<*, *, *>,
            composer = composer,
            flags = 6
        )
        observeLifecycle(
            screenId = FirebaseScreenId.ON_BOARDING_WIZARD.id,
            state = null,
            composer = composer,
            flags = 6
        )
        val backCallback = onBack
        val changed1 = composer.changed(backCallback)
        var rememberedValue1 = composer.rememberedValue()
        if (changed1 || rememberedValue1 == Composer.Empty) {
            // Kind 0 wraps onBack. It is rebuilt only when onBack changes, which keeps the
            // callback passed to OnBoardingWelcomeUi stable.
            val newRememberedValue = NavigationCallback(backCallback, 0)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue1 = newRememberedValue
        }
        val finishCallback = onFinish
        val changed2 = composer.changed(finishCallback)
        var rememberedValue2 = composer.rememberedValue()
        if (changed2 || rememberedValue2 == Composer.Empty) {
            // Forwards isGuest to onFinish. Remembering it gives recompositions the same instance
            // until onFinish changes.
            val newRememberedValue = object : (Boolean) -> Unit {
                override fun invoke(isGuest: Boolean) {
                    finishCallback(isGuest)
                }
            }
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue2 = newRememberedValue
        }
        OnBoardingWelcomeUi(
            selectedLanguageItem = language,
            languages = languages,
            onBack = rememberedValue1 as () -> Unit,
            onFinish = rememberedValue2 as (Boolean) -> Unit,
            showSkip = showSkip,
            composer = composer,
            flags = 0
        )
    }
}
