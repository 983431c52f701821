/*
 * Composable lambda that, on each invocation, passes the captured account item, its action
 * callback and the isExpanded flag, with the given Composer, to
 * SettingsPageUiKt.DeleteAccountButton and returns Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import settings.model.SettingsAccountItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionWrapper implements Function2 {
    /**
     * All three values are fixed at construction, so every run of this lambda draws the button
     * from the same item, callback and flag.
     */
    public final SettingsAccountItem sectionState;
    public final Function0 onAction;
    public final boolean isExpanded;

    public SettingsSectionWrapper(SettingsAccountItem sectionState, Function0 onAction, boolean isExpanded, int flags) {
        super();
        this.sectionState = sectionState;
        this.onAction = onAction;
        this.isExpanded = isExpanded;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // isExpanded is passed through unchanged; changedArg is ignored and RecomposeScopeImplKt.updateChangedFlags(1) is always
        // sent.
        SettingsPageUiKt.DeleteAccountButton(this.sectionState, this.onAction, this.isExpanded, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
