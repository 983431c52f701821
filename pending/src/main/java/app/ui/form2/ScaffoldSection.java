/*
 * Draws a top bar through o0_2.d and gives the title and the action icon separate slots.
 * TopAppBarTitle renders the title, TitleIconSlot receives the action icon and its click handler,
 * and navigationIcon is passed as given. ContentCard, by contrast, bundles title and action into
 * one TitleBarContent slot for o0_2.f.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;

import sdk.init.x0_2;

import app.lambdas.o0_2;
import app.lambdas.pm_2;
import app.lambdas.qm_2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import q1.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldSection implements Function2 {
    public final ComposableLambdaImpl navigationIcon;
    public final String title;
    public final Integer actionIconRes;
    public final Function0 onActionClick;

    public ScaffoldSection(ComposableLambdaImpl navigationIcon, String title, Integer actionIconRes, Function0 onActionClick) {
        this.navigationIcon = navigationIcon;
        this.title = title;
        this.actionIconRes = actionIconRes;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else {
            float topBarHeight = qm_2.a;
            // The colours are obtained before the slots are built, using the same qm_2.a call and
            // x0_2.f argument as ContentCard.
            pm_2 colors = qm_2.a(x0_2.f, 0L, 0L, 0L, composer, 62);
            ComposableLambdaImpl titleSlot = k.b(-1014947689, new TopAppBarTitle(this.title), composer);
            ComposableLambdaImpl actionSlot = k.b(-1281146046, new TitleIconSlot(this.actionIconRes, this.onActionClick), composer);
            o0_2.d(titleSlot, null, this.navigationIcon, actionSlot, 0.0f, null, colors, composer, 3078);
        }
        return Unit.INSTANCE;
    }
}
