package app.ui.shared;

import androidx.compose.runtime.r_2;

public final class ContentStateComposable implements ve0.p_2 {
    public final q1.j_2 content;

    public final g0.y_2 scope;

    public ContentStateComposable(q1.j_2 content, g0.y_2 scope) {
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // When t returns false, H runs and content is not invoked.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            g0.y_2 scope = this.scope;
            // content gets the stored scope and 0 as its int argument.
            this.content.invoke(scope, composer, 0);
        } else {
            composer.H();
        }
        return je0.h0_2.a;
    }
}
