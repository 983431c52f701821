package app.onboarding;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.m5_2;
import androidx.compose.runtime.r_2$a_2$a;

import app.home.NavControllerBuilder;
import app.home.Navigator;
import app.model.language.LanguageItem;
import app.nav.graph.NavControllerKt;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import reflect.KProperty;

import app.topic.Topic;

/**
 * Composable body of the onboarding screen. It builds the remembered callbacks, renders
 * OnBoardingScreen, and adds the language dialog only while isLanguageExpanded holds true.
 */
public final class OnboardingScreenContent implements Function2 {
    public final /* synthetic */ Topic $navigator;
    public final /* synthetic */ OnBoardingNavigationActivity $this_AndroidView;
    public final /* synthetic */ boolean $valid;
    public final /* synthetic */ e2_2 $isLanguageExpanded;
    public final /* synthetic */ e2_2 $isTracked;
    public final /* synthetic */ m5_2 $items$delegate;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ e2_2 $selectedLanguage;
    public final /* synthetic */ e2_2 $searchText;

    public OnboardingScreenContent(OnBoardingNavigationActivity onBoardingNavigationActivity, Topic topic, e2_2 items, boolean valid, e2_2 isLanguageExpanded, e2_2 isTracked, CoroutineScope coroutineScope, e2_2 selectedLanguage, e2_2 searchText) {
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

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OnBoardingNavigationActivity onBoardingNavigationActivity = this.$this_AndroidView;
        m5_2 isLoading = onBoardingNavigationActivity.isLoading;
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        int changed = (Integer) obj2;
        KProperty<Object>[] delegatedProperties = OnBoardingNavigationActivity.delegatedProperties;
        // Rendering runs only when this check passes. For example, changed = 2 gives (2 & 3) == 2,
        // so false is passed; when the check fails, the else branch calls H instead.
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            NavControllerBuilder navController = NavControllerKt.rememberNavController(new Navigator[0], composer);
            m5_2 items = this.$items$delegate;
            List list = (List) items.getValue();
            e2_2 selectedLanguageState = this.$selectedLanguage;
            LanguageItem selectedLanguage = (LanguageItem) selectedLanguageState.getValue();
            e2_2 isTrackedState = this.$isTracked;
            boolean isTracked = (Boolean) isTrackedState.getValue();
            // Both flags come from isLoading in the same pass, so they always hold the same value
            // here.
            boolean notLoading = !(Boolean) isLoading.getValue();
            boolean notLoading2 = !(Boolean) isLoading.getValue();
            boolean itemsChanged = composer.O(items);
            Object remembered = composer.B();
            e2_2 isLanguageExpanded = this.$isLanguageExpanded;
            e2_2 searchText = this.$searchText;
            r_2$a_2$a empty = androidx.compose.runtime.r_2.a_2.a;
            // The pattern repeats below: a new handler is built only when a captured value reports
            // a change or the slot returns the empty marker. Otherwise the instance returned by B
            // is reused.
            if (itemsChanged || remembered == empty) {
                remembered = new LanguageSelectionHandler(isLanguageExpanded, selectedLanguageState, searchText, items);
                composer.u(remembered);
            }
            Function1 onLanguageSelect = (Function1) remembered;
            boolean activityChanged = composer.D(onBoardingNavigationActivity);
            Object remembered2 = composer.B();
            if (activityChanged || remembered2 == empty) {
                remembered2 = new StepAction(onBoardingNavigationActivity, 0);
                composer.u(remembered2);
            }
            Function0 onStep = (Function0) remembered2;
            boolean activityChanged2 = composer.D(onBoardingNavigationActivity);
            Object remembered3 = composer.B();
            if (activityChanged2 || remembered3 == empty) {
                remembered3 = new NavigationActionHandler(onBoardingNavigationActivity, 0);
                composer.u(remembered3);
            }
            Function1 onNavigate = (Function1) remembered3;
            // This handler captures both the activity and the nav controller, so a change in
            // either one rebuilds it.
            boolean toggleChanged = composer.D(onBoardingNavigationActivity) | composer.D(navController);
            Object remembered4 = composer.B();
            if (toggleChanged || remembered4 == empty) {
                remembered4 = new LanguageToggleHandler(onBoardingNavigationActivity, navController);
                composer.u(remembered4);
            }
            Function1 onLanguageToggle = (Function1) remembered4;
            boolean activityChanged3 = composer.D(onBoardingNavigationActivity);
            Object remembered5 = composer.B();
            if (activityChanged3 || remembered5 == empty) {
                remembered5 = new OnBoardingActionHandler(onBoardingNavigationActivity, 0);
                composer.u(remembered5);
            }
            Function0 onBoardingAction = (Function0) remembered5;
            OnBoardingScreenKt.OnBoardingScreen(navController, this.$navigator, list, selectedLanguage, onLanguageSelect, onStep, onNavigate, onLanguageToggle, onBoardingAction, this.$valid, isTracked, notLoading, notLoading2, composer, 0);
            // The two branches call P with different constants, and each ends with J. Keep that
            // pairing when editing either branch.
            if ((Boolean) isLanguageExpanded.getValue()) {
                composer.P(1806577587);
                LanguageItem dialogLanguage = (LanguageItem) selectedLanguageState.getValue();
                boolean trackedChanged = composer.O(isTrackedState);
                CoroutineScope scope = this.$scope;
                // The setup action is rebuilt when the tracked state, the scope or the activity
                // changes.
                boolean setupChanged = trackedChanged | composer.D(scope) | composer.D(onBoardingNavigationActivity);
                Object remembered7 = composer.B();
                if (setupChanged || remembered7 == empty) {
                    remembered7 = new LanguageSetupAction(scope, isTrackedState, onBoardingNavigationActivity, selectedLanguageState);
                    composer.u(remembered7);
                }
                Function0 onSetupLanguage = (Function0) remembered7;
                // The reset action is keyed only on isTrackedState, although it also captures
                // isLanguageExpanded, searchText and selectedLanguageState.
                boolean trackedChanged2 = composer.O(isTrackedState);
                Object remembered8 = composer.B();
                if (trackedChanged2 || remembered8 == empty) {
                    remembered8 = new LanguageStateReset(isLanguageExpanded, searchText, selectedLanguageState, isTrackedState);
                    composer.u(remembered8);
                }
                Function0 onResetLanguage = (Function0) remembered8;
                onBoardingNavigationActivity.LanguageDialog(dialogLanguage, isLanguageExpanded, onSetupLanguage, onResetLanguage, composer, 48);
                composer.J();
            } else {
                composer.P(1807486693);
                composer.J();
            }
        } else {
            // Reached when the check above fails; nothing is rendered in this pass.
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
