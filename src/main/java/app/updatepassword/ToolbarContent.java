/*
 * Composable toolbar body that loads the toolbar title string and builds a back action that
 * ignores taps while the state is loading. It then draws an icon title bar with that title, a
 * vertical padding of 5, and an icon button wired to the action. The back action is remembered in
 * the composer and rebuilt only when the state instance or the back function changes, or when
 * nothing has been remembered yet.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;

import app.password2.UpdatePasswordUiState;

import kotlin.Unit;

import app.ui.form2.HeaderBarsKt;


import app.ui.compose2.ComposeUiUtilsKt;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {

    public final UpdatePasswordUiState state;
    public final kotlin.jvm.functions.Function0 onBack;

    public ToolbarContent(UpdatePasswordUiState uiState, kotlin.jvm.functions.Function0 navigateBack) {

        this.state = uiState;
        this.onBack = navigateBack;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;

        int check = i & 1;
        boolean shouldCompose = composer.shouldExecute((i & 3) != 2, check);
        if (shouldCompose) {

            int titleRes = com.alvora.tbapp.R.string.update_password_page_toolbar_title;
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 0);

            float verticalPadding = 5;

            Object guardedAction = null;
            UpdatePasswordUiState currentState = this.state;

            boolean stateChanged = composer.changedInstance(currentState);
            kotlin.jvm.functions.Function0 backAction = this.onBack;

            boolean actionChanged = composer.changed(backAction);
            boolean shouldCreateAction = stateChanged | actionChanged;

            // Reuse the remembered back action unless its inputs changed
            Object cachedAction = composer.rememberedValue();
            // The empty sentinel means nothing has been remembered at this position yet, so an
            // action must be created even when neither input changed.
            if (shouldCreateAction || cachedAction == Composer.Companion.getEmpty()) {
                GuardedAction newAction = new GuardedAction(currentState, backAction);

                guardedAction = newAction;
                // Storing the new action lets later recompositions with unchanged inputs reuse the
                // same GuardedAction instance.
                composer.updateRememberedValue(newAction);
            } else {
                guardedAction = cachedAction;
            }

            boolean secondary = true;
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) guardedAction;

            HeaderBarsKt.drawIconTitleBar(null, title, verticalPadding, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, action, secondary), null, null, composer, 384, 49);

        } else {
            composer.skipToGroupEnd();
        }

        Unit u = Unit.INSTANCE;
        return u;
    }

}
