/*
 * Composable content for the onboarding activity. It creates a navigation controller, reads the
 * language list, selected language, tracking flag and loading state, and passes them with five
 * remembered callbacks to OnBoardingScreen. While the language picker is expanded, it also shows
 * the activity's language dialog with two more remembered callbacks. The captured MutableState
 * objects are shared with those callbacks, so a callback that writes one of them makes this
 * content recompose with the new value. The whole body is skipped when Compose reports that
 * nothing changed.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import app.model.language.LanguageItem;
import androidx.navigation.compose.NavHostControllerKt;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;


import app.onboarding.screens.OnBoardingScreen;

public final class OnboardingScreenContent implements Function2 {
    public final /* synthetic */ OnBoardingScreen $navigator;
    public final /* synthetic */ OnBoardingNavigationActivity $this_AndroidView;
    public final /* synthetic */ boolean $valid;
    public final /* synthetic */ MutableState $isLanguageExpanded;
    public final /* synthetic */ MutableState $isTracked;
    public final /* synthetic */ State $items$delegate;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ MutableState $selectedLanguage;
    public final /* synthetic */ MutableState $searchText;

    /**
     * The language list is kept as its State object, not its value, so each composition reads the
     * current list.
     */
    public OnboardingScreenContent(OnBoardingNavigationActivity onBoardingNavigationActivity, OnBoardingScreen topic, State items, boolean valid, MutableState isLanguageExpanded, MutableState isTracked, CoroutineScope coroutineScope, MutableState selectedLanguage, MutableState searchText) {
        this.$this_AndroidView = onBoardingNavigationActivity;
        this.$navigator = topic;
        this.$items$delegate = items;
        this.$valid = valid;
        this.$isLanguageExpanded = isLanguageExpanded;
        this.$isTracked = isTracked;
        this.$scope = coroutineScope;
        this.$selectedLanguage = selectedLanguage;
        this.$searchText = searchText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OnBoardingNavigationActivity onBoardingNavigationActivity = this.$this_AndroidView;
        // isLoading() is called on every invoke, even when the body is then skipped.
        State isLoading = onBoardingNavigationActivity.isLoading();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            State items = this.$items$delegate;
            List list = (List) items.getValue();
            MutableState selectedLanguageState = this.$selectedLanguage;
            LanguageItem selectedLanguage = (LanguageItem) selectedLanguageState.getValue();
            MutableState isTrackedState = this.$isTracked;
            boolean isTracked = (Boolean) isTrackedState.getValue();
            // Two reads of the same loading state, each negated, feed two separate arguments of
            // OnBoardingScreen.
            boolean notLoading = !(Boolean) isLoading.getValue();
            boolean notLoading2 = !(Boolean) isLoading.getValue();
            // composer.changed compares the State object itself, so the language handler is
            // rebuilt when a different State is passed in, not when the list inside it changes.
            boolean itemsChanged = composer.changed(items);
            Object remembered = composer.rememberedValue();
            MutableState isLanguageExpanded = this.$isLanguageExpanded;
            MutableState searchText = this.$searchText;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Each remember block reads the next slot, so the five blocks must keep this order on
            // every composition. Reordering them, or making one conditional, would hand each block
            // another block's stored callback.
            if (itemsChanged || remembered == empty) {
                remembered = new LanguageSelectionHandler(isLanguageExpanded, selectedLanguageState, searchText, items);
                composer.updateRememberedValue(remembered);
            }
            Function1 onLanguageSelect = (Function1) remembered;
            boolean activityChanged = composer.changedInstance(onBoardingNavigationActivity);
            Object remembered2 = composer.rememberedValue();
            if (activityChanged || remembered2 == empty) {
                remembered2 = new StepAction(onBoardingNavigationActivity, 0);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onStep = (Function0) remembered2;
            boolean activityChanged2 = composer.changedInstance(onBoardingNavigationActivity);
            Object remembered3 = composer.rememberedValue();
            if (activityChanged2 || remembered3 == empty) {
                remembered3 = new NavigationActionHandler(onBoardingNavigationActivity, 0);
                composer.updateRememberedValue(remembered3);
            }
            Function1 onNavigate = (Function1) remembered3;
            // The single | makes both changed calls run every time. A short-circuit || would skip
            // the second call when the first is true and shift every later slot.
            boolean toggleChanged = composer.changedInstance(onBoardingNavigationActivity) | composer.changedInstance(navController);
            Object remembered4 = composer.rememberedValue();
            if (toggleChanged || remembered4 == empty) {
                remembered4 = new LanguageToggleHandler(onBoardingNavigationActivity, navController);
                composer.updateRememberedValue(remembered4);
            }
            Function1 onLanguageToggle = (Function1) remembered4;
            boolean activityChanged3 = composer.changedInstance(onBoardingNavigationActivity);
            Object remembered5 = composer.rememberedValue();
            if (activityChanged3 || remembered5 == empty) {
                remembered5 = new OnBoardingActionHandler(onBoardingNavigationActivity, 0);
                composer.updateRememberedValue(remembered5);
            }
            Function0 onBoardingAction = (Function0) remembered5;
            OnBoardingScreenKt.OnBoardingScreen(navController, this.$navigator, list, selectedLanguage, onLanguageSelect, onStep, onNavigate, onLanguageToggle, onBoardingAction, this.$valid, isTracked, notLoading, notLoading2, composer, 0, 0);
            // Reading isLanguageExpanded here makes this content recompose whenever the picker
            // opens or closes.
            if ((Boolean) isLanguageExpanded.getValue()) {
                // Each branch opens a replace group with its own key, so the dialog's slots are
                // dropped when it closes rather than matched against other content. The empty
                // group in the else branch keeps the group structure the same in both cases.
                composer.startReplaceGroup(1806577587);
                LanguageItem dialogLanguage = (LanguageItem) selectedLanguageState.getValue();
                boolean trackedChanged = composer.changed(isTrackedState);
                CoroutineScope scope = this.$scope;
                // The setup callback is rebuilt when the tracking state, the coroutine scope or
                // the activity changes. It also captures the selected-language state, which is not
                // part of the key.
                boolean setupChanged = trackedChanged | composer.changedInstance(scope) | composer.changedInstance(onBoardingNavigationActivity);
                Object remembered7 = composer.rememberedValue();
                if (setupChanged || remembered7 == empty) {
                    remembered7 = new LanguageSetupAction(scope, isTrackedState, onBoardingNavigationActivity, selectedLanguageState);
                    composer.updateRememberedValue(remembered7);
                }
                Function0 onSetupLanguage = (Function0) remembered7;
                // The reset callback is keyed only on the tracking state, though it also captures
                // the expanded, search-text and selected-language states.
                boolean trackedChanged2 = composer.changed(isTrackedState);
                Object remembered8 = composer.rememberedValue();
                if (trackedChanged2 || remembered8 == empty) {
                    remembered8 = new LanguageStateReset(isLanguageExpanded, searchText, selectedLanguageState, isTrackedState);
                    composer.updateRememberedValue(remembered8);
                }
                Function0 onResetLanguage = (Function0) remembered8;
                // The dialog gets the language read just above as a value and the expanded state
                // as the MutableState itself.
                onBoardingNavigationActivity.LanguageDialog(dialogLanguage, isLanguageExpanded, onSetupLanguage, onResetLanguage, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1807486693);
                composer.endReplaceGroup();
            }
        } else {
            // When the body is skipped, the previous composition of this group stays in place,
            // including its remembered callbacks.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
