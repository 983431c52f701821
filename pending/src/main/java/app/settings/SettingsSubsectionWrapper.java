package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import core.Unit;

import settingssources.NotificationSettingsSource;

import settings.viewmodel.BaseSettingsViewModel;

import functions.Function2;

/**
 * Renders the full SettingsPage from a view model and a notification settings source.
 */
public final class SettingsSubsectionWrapper implements Function2 {
    public final BaseSettingsViewModel subsectionState;
    public final NotificationSettingsSource sectionActions;

    public SettingsSubsectionWrapper(BaseSettingsViewModel subsectionState, NotificationSettingsSource sectionActions, int flags) {
        super();
        this.subsectionState = subsectionState;
        this.sectionActions = sectionActions;
    }

    @Override  // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // changedArg is ignored; the page always receives i3_2.b(1).
        SettingsPageUiKt.SettingsPage(this.subsectionState, this.sectionActions, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
