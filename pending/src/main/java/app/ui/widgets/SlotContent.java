package app.ui.widgets;

import androidx.compose.runtime.r_2;

import je0.h0_2;

import q1.j_2;

import ve0.p_2;

public final class SlotContent implements p_2 {
    public final j_2 content;

    public SlotContent(j_2 composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            // The wrapped content always receives 0 as its second argument, no matter what flags
            // came in.
            Integer obj3 = 0;
            this.content.invoke(composerFactory, obj3);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
