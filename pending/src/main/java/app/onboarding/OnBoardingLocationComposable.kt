package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.activity.compose.BackHandler
import app.base.BaseFragmentActivity
import app.home.e1_2
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import ralvolor.observeLifecycle
import app.model.language.LanguageItem
import app.location.helper.LocationHelper
import locationonboarding.LocationOnboardingScreen

class OnBoardingLocationComposable(
    private val showHeader: Boolean,
    private val wizardState: BaseFragmentActivity,
    private val locationState: e1_2,
    private val language: LanguageItem,
    private val store: LocationHelper,
    private val languages: List<LanguageItem>,
    private val onBack: (Any?) -> Unit,
    private val showSkip: Boolean,
    private val showNext: Boolean,
    private val showPrevious: Boolean,
    private val onNext: (Any) -> Unit,
    private val onPrevious: () -> Unit,
    private val onClose: () -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        val header = showHeader
        val changed = composer.changed(header)
        val activity = wizardState
        val changed1 = composer.changedInstance(activity)
        val navController = locationState
        val changed2 = composer.changedInstance(navController)
        // Remembered slots are read in call order, so the two remember blocks here must keep their
        // order and run on every composition.
        var rememberedValue = composer.rememberedValue()
        // The back action depends on showHeader, the activity and navController, so a change to
        // any one of them rebuilds it.
        if (changed || changed1 || changed2 || rememberedValue == Composer.Empty) {
            val newRememberedValue = LocationBackAction(header, activity, navController, null)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue = newRememberedValue
        }
        // Passing true keeps the handler always enabled, so system back on this screen always runs
        // the location back action.
        BackHandler(
            true,
            onBack = rememberedValue as Function2<*, *, *>,
            composer = composer,
            flags = 6
        )
        observeLifecycle(
            screenId = FirebaseScreenId.ON_BOARDING_LOCATION.id,
            state = null,
            composer = composer,
            flags = 6
        )
        // This is built anew on every composition, not remembered. showHeader is passed as
        // skipButton.
        val callbacks = LocationCallbacks(
            onNext = onNext,
            onPrevious = onPrevious,
            skipButton = header,
            wizardState = activity,
            navController = navController,
            onClose = onClose
        )

        val backCallback = onBack
        val changed3 = composer.changed(backCallback)
        var rememberedValue1 = composer.rememberedValue()
        if (changed3 || rememberedValue1 == Composer.Empty) {
            // Kind 0 wraps onBack and is rebuilt only when onBack changes.
            val newRememberedValue = LocationNavigationCallback(backCallback, 0)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue1 = newRememberedValue
        }
        // Arguments are positional, so their order must match LocationOnboardingScreen's
        // parameters. The second one is always null.
        LocationOnboardingScreen(
            language,
            null,
            store,
            languages,
            callbacks,
            rememberedValue1 as Function1<*, *>,
            showSkip,
            showNext,
            showPrevious,
            composer,
            0
        )
    }
}
