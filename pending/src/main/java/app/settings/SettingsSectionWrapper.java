package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import core.Unit;

import settingsmodels.SettingsAccountItem;

import functions.Function0;
import functions.Function2;

/**
 * Renders DeleteAccountButton for the stored account item.
 */
public final class SettingsSectionWrapper implements Function2 {
    public final SettingsAccountItem sectionState;
    public final Function0 onAction;
    public final boolean isExpanded;

    public SettingsSectionWrapper(SettingsAccountItem sectionState, Function0 onAction, boolean isExpanded, int flags) {
        super();
        this.sectionState = sectionState;
        this.onAction = onAction;
        this.isExpanded = isExpanded;
    }

    @Override  // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // isExpanded is passed through unchanged; changedArg is ignored and i3_2.b(1) is always
        // sent.
        SettingsPageUiKt.DeleteAccountButton(this.sectionState, this.onAction, this.isExpanded, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
