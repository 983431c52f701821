/*
 * Composable content for a title bar. Unless the composer allows skipping, it loads the
 * about-and-policy title string and shows it with an icon button. The button's click runs an
 * ActionRunner built from the captured AboutPolicyActions and 2, and that runner is remembered
 * across recompositions.
 */
package app.belnevik;

import androidx.compose.runtime.Composer;

import app.lambdas.ActionRunner;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BelneVikContent implements Function2 {

    public final AboutPolicyActions onPolicyClick;

    public BelneVikContent(AboutPolicyActions onPolicyClick) {
        this.onPolicyClick = onPolicyClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // The first argument is false only when flags & 3 equals 2. Example: flags 2 passes false,
        // while flags 0 or 1 pass true. In the skipping branch nothing is drawn and the group is
        // jumped over.
        if (composer.shouldExecute(((flags & 3) != 2), (flags & 1))) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_about_and_policy_title, composer, 0);
            AboutPolicyActions aboutPolicyActions = this.onPolicyClick;
            // changedInstance compares against the instance seen in the previous composition, so a
            // new actions object forces a new ActionRunner.
            boolean changed = composer.changedInstance(aboutPolicyActions);
            Object onIconClick = composer.rememberedValue();
            // remember the click action until the actions object changes
            if (changed || onIconClick == Composer.Companion.getEmpty()) {
                onIconClick = new ActionRunner(aboutPolicyActions, 2);
                composer.updateRememberedValue(onIconClick);
            }
            int i = 0;
            // The icon button uses ic_arrow_right_pie and passes true along with the remembered
            // click action.
            HeaderBarsKt.drawTitleBar(null, title, 0.0F, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) onIconClick, true), null, null, null, composer, i, 117);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
