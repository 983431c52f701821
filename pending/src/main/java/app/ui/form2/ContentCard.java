/*
 * Draws a top bar inside a composition. When the composer does not skip, it wraps the stored
 * modifier, title, action icon and click handler in one TitleBarContent slot. It then passes that
 * slot, the stored navigationIcon and the colours from qm_2.a to o0_2.f. Whether it skips depends
 * on the flag word the caller passes as the second argument.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;

import sdk.init.x0_2;

import app.lambdas.o0_2;
import app.lambdas.qm_2;

import kotlin.Unit;

import q1.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCard implements Function2 {
    public final Function2 navigationIcon;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final Integer actionIconRes;
    public final Function0 onActionClick;

    public ContentCard(Function2 navigationIcon, androidx.compose.ui.Modifier modifier, String title, Integer actionIconRes, Function0 onActionClick) {
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.title = title;
        this.actionIconRes = actionIconRes;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        // The low two bits of the flags equal 2 when nothing changed, and only then may the
        // composer skip; skipToGroupEnd keeps what was drawn before.
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl titleContent = k.b(614809827, new TitleBarContent(this.modifier, this.title, this.actionIconRes, this.onActionClick), composer);
            float topBarHeight = qm_2.a;
            // The title slot is rebuilt on every run that is not skipped, so a change to any of
            // the four stored values reaches the bar.
            o0_2.f(titleContent, null, this.navigationIcon, null, 0.0f, null, qm_2.a(x0_2.f, 0L, 0L, 0L, composer, 62), composer, 6, 186);
        }
        return Unit.INSTANCE;
    }
}
