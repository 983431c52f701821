/*
 * Renders the onboarding location destination. It installs a predictive back handler, reports the
 * screen to lifecycle observation, and shows LocationSelectionScreen with callbacks built from the
 * constructor arguments. The back action and the selection lambda are cached by hand in composer
 * slots, and each is rebuilt only when its inputs change, so recompositions reuse the same
 * instances. The slot reads must keep the same order on every composition, because the composer
 * matches remembered values by position.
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
import androidx.navigation.NavHostController
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import ralvolor.observeLifecycle
import app.model.language.LanguageItem
import app.location.helper.LocationHelper
import onboarding.location.compose.LocationSelectionScreen

class OnBoardingLocationComposable(
    private val showHeader: Boolean,
    private val wizardState: BaseFragmentActivity?,
    private val locationState: NavHostController,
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
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val composer = currentComposer
        val header = showHeader
        // Each changed call stores the new value in its slot while comparing. That is why all
        // three run on their own lines before the condition, rather than inside a short-circuiting
        // ||.
        val changed = composer.changed(header)
        val activity = wizardState
        val changed1 = composer.changedInstance(activity)
        val navController = locationState
        val changed2 = composer.changedInstance(navController)
        var rememberedValue = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty. After that, a new LocationBackAction
        // is built only when header, activity or controller differs from the last composition.
        if (changed || changed1 || changed2 || rememberedValue == Composer.Empty) {
            val newRememberedValue = LocationBackAction(header, activity, navController)
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue = newRememberedValue
        }
        // The handler is always enabled while this destination is composed. The cast assumes the
        // slot holds the LocationBackAction stored above.
        PredictiveBackHandler(
            true,
            onBack = rememberedValue as suspend (Flow<BackEventCompat>) -> Unit
        )
        observeLifecycle(
            name = FirebaseScreenId.ON_BOARDING_LOCATION.id
        )
        // Unlike the two remembered values, OnBoardingCallbacks is created anew on every
        // composition.
        val callbacks = OnBoardingCallbacks(
            onSkip = onNext,
            onLogin = onPrevious,
            showWelcome = header,
            session = activity,
            currentUser = navController,
            entries = onClose
        )

        val backCallback = onBack
        val changed3 = composer.changed(backCallback)
        var rememberedValue1 = composer.rememberedValue()
        if (changed3 || rememberedValue1 == Composer.Empty) {
            // DontMemoize stops the compiler from adding its own remember around this lambda,
            // because it is already cached manually and is replaced only when onBack changes.
            val newRememberedValue: (Any) -> Unit = @DontMemoize { backCallback(it) }
            composer.updateRememberedValue(newRememberedValue)
            rememberedValue1 = newRememberedValue
        }
        LocationSelectionScreen(
            languageItem = language,
            locationHelper = store,
            languagesList = languages,
            callbacks = callbacks,
            onSelected = rememberedValue1 as (Any) -> Unit,
            isLoading = showSkip,
            isSearching = showNext,
            hasError = showPrevious
        )
    }
}
