package app.multipass.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

public final class MultiPassToggleContent implements Function2 {
    public final boolean expanded;
    public final Function0 onToggle;

    /**
     * The leading int argument is ignored.
     */
    public MultiPassToggleContent(int i, Function0 function0, boolean expanded) {
        this.expanded = expanded;
        this.onToggle = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // obj2 is only cast and null-checked; RetryContent always receives i3_2.b(1) as flags.
        int updatedFlags = i3_2.b(1);
        MultiPassScreenKt.RetryContent(expanded, onToggle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
