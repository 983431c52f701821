package app.settings;

import androidx.compose.runtime.Composer;

import resources.StringResolver;

import kotlin.Unit;

import settings.model.SettingsUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Title bar for the settings page with a back icon button.
 */
public final class SettingsTitleBar implements Function2 {
    public final Function0 onBack;
    public final SettingsUiState settingsState;

    public SettingsTitleBar(SettingsUiState settingsState, Function0 onBack) {
        this.settingsState = settingsState;
        this.onBack = onBack;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int flags = (int)(((Integer)changedArg));
        // As in the search bar, the body runs only when composer.t accepts the flag bits;
        // otherwise composer.H runs.
        if(composer.t(flags & 1, (flags & 3) != 2)) {
            String title = StringResolver.getString(composer, com.alvora.tbapp.R.string.page_settings_title);
            boolean changed = composer.D(this.settingsState);
            Function0 onBack = this.onBack;
            // The back action depends on both the state and onBack, so a change in either one
            // recreates it.
            boolean changed1 = composer.O(onBack) | changed;
            SettingsUiState uiState = this.settingsState;
            Object backAction = composer.B();
            if(changed1 || backAction == Composer.Companion.a) {
                backAction = new LocationListLambda(0, uiState, onBack);
                composer.u(backAction);
            }
            // Only the title and the back icon are supplied; the other slots are null.
            HeaderBarsKt.drawTitleBar(null, title, 0.0f, ComposeUiUtilsKt.iconButton(12, ((Function0)backAction), false), null, null, null, composer, 0, 117);
        }
        else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
