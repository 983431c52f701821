/*
 * Composable lambda that renders the settings page: each invocation hands the captured settings
 * view model and notification settings source, with the Composer, to SettingsPageUiKt.SettingsPage
 * and returns Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import settings.notifications.NotificationSettingsSource;

import settings.viewmodel.BaseSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class SettingsSubsectionWrapper implements Function2 {
    /**
     * This field holds the BaseSettingsViewModel instance itself, and the page receives that same
     * instance on every invocation.
     */
    public final BaseSettingsViewModel subsectionState;
    public final NotificationSettingsSource sectionActions;

    public SettingsSubsectionWrapper(BaseSettingsViewModel subsectionState, NotificationSettingsSource sectionActions, int flags) {
        super();
        this.subsectionState = subsectionState;
        this.sectionActions = sectionActions;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // changedArg is ignored; the page always receives RecomposeScopeImplKt.updateChangedFlags(1).
        SettingsPageUiKt.SettingsPage(this.subsectionState, this.sectionActions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
