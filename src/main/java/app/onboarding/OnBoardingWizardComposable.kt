/*
 * Renders the onboarding welcome destination. It installs a predictive back handler backed by
 * FinishAppCoroutine, observes the lifecycle under the wizard screen id, and shows
 * OnBoardingWelcomeUi wired to two cached callbacks. The three remembered values occupy
 * consecutive composer slots read in a fixed order, so adding or reordering a remember step shifts
 * which slot each one reads. Each cached value is replaced only when its single input changes or
 * its slot is still empty.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.activity.compose.PredictiveBackHandler
import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.Flow
import app.base.BaseFragmentActivity
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import ralvolor.observeLifecycle
import app.model.language.LanguageItem
import app.onboarding2.OnBoardingWelcomeUi

class OnBoardingWizardComposable(
    private val wizardState: BaseFragmentActivity?,
    private val language: LanguageItem,
    private val languages: List<LanguageItem>,
    private val onBack: (Any?) -> Unit,
    private val onFinish: (LanguageItem) -> Unit,
    private val showSkip: Boolean
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val composer = currentComposer
        val activity = wizardState
        val changed = composer.changedInstance(activity)
        var rememberedValue = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty. After that, FinishAppCoroutine is
        // rebuilt only when changedInstance finds a different activity reference.
        if (changed || rememberedValue == Composer.Empty) {
            val newRememberedValue = FinishAppCoroutine(activity)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue = newRememberedValue
        }
        // The handler stays enabled while this destination is composed. The cast assumes the slot
        // holds the FinishAppCoroutine stored above.
        PredictiveBackHandler(
            true,
            onBack = rememberedValue as suspend (Flow<BackEventCompat>) -> Unit
        )
        observeLifecycle(
            name = FirebaseScreenId.ON_BOARDING_WIZARD.id
        )
        val backCallback = onBack
        val changed1 = composer.changed(backCallback)
        var rememberedValue1 = composer.rememberedValue()
        if (changed1 || rememberedValue1 == Composer.Empty) {
            // Get Started always calls onBack with true. DontMemoize keeps the compiler from
            // wrapping this already-cached lambda in another remember.
            val newRememberedValue: () -> Unit = @DontMemoize { backCallback(true) }
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue1 = newRememberedValue
        }
        val finishCallback = onFinish
        val changed2 = composer.changed(finishCallback)
        var rememberedValue2 = composer.rememberedValue()
        if (changed2 || rememberedValue2 == Composer.Empty) {
            // Forwards the chosen language to onFinish. Remembering it gives recompositions the same instance
            // until onFinish changes.
            val newRememberedValue = object : (LanguageItem) -> Unit {
                override fun invoke(language: LanguageItem) {
                    finishCallback(language)
                }
            }
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue2 = newRememberedValue
        }
        // isSheetVisible comes straight from the constructor's showSkip and is not read from
        // composition state.
        OnBoardingWelcomeUi(
            selectedLanguage = language,
            languagesList = languages,
            onGetStartedClicked = rememberedValue1 as () -> Unit,
            onLanguageSelected = rememberedValue2 as (LanguageItem) -> Unit,
            isSheetVisible = showSkip
        )
    }
}
