package app.ui.form2;

import androidx.compose.runtime.r_2;

import sdk.init.x0_2;

import app.lambdas.o0_2;
import app.lambdas.qm_2;

import je0.Unit;

import q1.k;

import ve0.Function0;
import ve0.Function2;

/**
 * Builds a top bar through o0_2.f whose title slot is TitleBarContent, with navigationIcon and
 * colours from qm_2.a using x0_2.f.
 */
public final class ContentCard implements Function2 {
    public final Function2 navigationIcon;
    public final x1.j_2 modifier;
    public final String title;
    public final Integer actionIconRes;
    public final Function0 onActionClick;

    public ContentCard(Function2 navigationIcon, x1.j_2 modifier, String title, Integer actionIconRes, Function0 onActionClick) {
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.title = title;
        this.actionIconRes = actionIconRes;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else {
            // Title, modifier, actionIconRes and onActionClick all go into the title slot. Only
            // navigationIcon is passed to o0_2.f directly.
            q1.j_2 titleContent = k.b(614809827, new TitleBarContent(this.modifier, this.title, this.actionIconRes, this.onActionClick), composer);
            float topBarHeight = qm_2.a;
            o0_2.f(titleContent, null, this.navigationIcon, null, 0.0f, null, qm_2.a(x0_2.f, 0L, 0L, 0L, composer, 62), composer, 6, 186);
        }
        return Unit.a;
    }
}
