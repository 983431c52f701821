package app.multipass.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.multipass.models.MultiPassDetails;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

public final class MultiPassSheetContent implements Function2 {
    public final boolean expanded;
    public final MultiPassDetails details;
    public final Function0 onDismiss;

    /**
     * The trailing int argument is ignored.
     */
    public MultiPassSheetContent(boolean expanded, MultiPassDetails multiPassDetails, Function0 function0, int i) {
        this.expanded = expanded;
        this.details = multiPassDetails;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // obj2 is only cast and null-checked; the flags passed on are always i3_2.b(1), whatever
        // value it held.
        int updatedFlags = i3_2.b(1);
        MultiPassScreenKt.MultiPassCard(expanded, details, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
