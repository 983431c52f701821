package app.belnevik;

import androidx.compose.runtime.r_2;

import app.lambdas.ActionRunner;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for the about-and-policy header: a title bar with the localized page title and
 * an icon button whose click runs the held policy actions.
 */
public final class BelneVikContent implements Function2 {

    public final AboutPolicyActions onPolicyClick;

    public BelneVikContent(AboutPolicyActions onPolicyClick) {
        this.onPolicyClick = onPolicyClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        int flags = (Integer) changedArg;
        if (composer.t((flags & 1), ((flags & 3) != 2))) {
            String title = d3.g_2.c(composer, com.alvora.tbapp.R.string.page_about_and_policy_title);
            AboutPolicyActions aboutPolicyActions = this.onPolicyClick;
            boolean changed = composer.D(aboutPolicyActions);
            Object onIconClick = composer.B();
            // remember the click action until the actions object changes
            if (changed || onIconClick == r_2.a_2.a) {
                onIconClick = new ActionRunner(aboutPolicyActions, 2);
                composer.u(onIconClick);
            }
            int i = 0;
            HeaderBarsKt.drawTitleBar(null, title, 0.0F, ComposeUiUtilsKt.iconButton(12, (Function0) onIconClick, false), null, null, null, composer, i, 117);
        } else {
            // On this path nothing is drawn, and no click action is created or stored.
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
