/*
 * Renders a button whose content is a PasswordVisibilityIcon built from the enabled flag and whose
 * click runs onClick. When the composer does not skip, the icon is wrapped in a composable lambda
 * and passed with onClick to ScreenContent.Button; otherwise the body jumps to the group end.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;

import app.lambdas.ScreenContent;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import kotlin.Unit;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;

    public ButtonContent(kotlin.jvm.functions.Function0 buttonAction, boolean loadingState) {
        this.onClick = buttonAction;
        this.enabled = loadingState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;

        // The body runs unless the low two changed bits equal 2 and the composer allows skipping.
        boolean execute = composer.shouldExecute((i & 3) != 2, i & 1);
        if (execute) {
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(932634538, new PasswordVisibilityIcon(enabled), composer);

            ScreenContent.Button(1572864, 62, composer, null, null, onClick, composableLambda, null, false);

        } else {
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
