package app.ui.shared;

import androidx.compose.runtime.r_2;

public final class ContentComposable implements ve0.p_2 {
    public final q1.j_2 content;

    public ContentComposable(q1.j_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // When t returns false, H runs and content is not invoked.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            g0.h1_2 scope = g0.h1_2.a;
            // content gets the shared g0.h1_2.a instance and 6 as its int argument.
            this.content.invoke(scope, composer, 6);
        } else {
            composer.H();
        }
        return je0.h0_2.a;
    }
}
