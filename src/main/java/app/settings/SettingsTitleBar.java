/*
 * Composable lambda for the settings title bar. When allowed to run, it resolves the page title
 * string and remembers a back action built from settingsState and onBack. It then draws a title
 * bar whose icon button uses the arrow drawable and that action; otherwise it skips its group.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import settings.model.SettingsUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        // As in the search bar, the body runs only when composer.shouldExecute accepts the flag bits;
        // otherwise composer.skipToGroupEnd runs.
        if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_settings_title, composer, 0);
            boolean changed = composer.changedInstance(this.settingsState);
            Function0 onBack = this.onBack;
            // The non-short-circuit | makes both checks run on every pass: onBack is compared with
            // changed, which tests equality, and the state with changedInstance, which tests
            // identity. The back action is rebuilt when either check reports a difference.
            boolean changed1 = composer.changed(onBack) | changed;
            SettingsUiState uiState = this.settingsState;
            Object backAction = composer.rememberedValue();
            if(changed1 || backAction == Composer.Companion.getEmpty()) {
                backAction = new LocationListLambda(0, uiState, onBack);
                composer.updateRememberedValue(backAction);
            }
            // Only the title and the icon button are supplied to the title bar; the other
            // arguments get null or 0.0f.
            HeaderBarsKt.drawTitleBar(null, title, 0.0f, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, ((Function0)backAction), true), null, null, null, composer, 0, 117);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
