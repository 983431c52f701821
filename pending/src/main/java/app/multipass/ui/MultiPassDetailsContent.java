/*
 * Adapts a stored target to a two-argument Composer call: invoke casts the first argument to
 * Composer, checks that the second is a non-null Integer, and forwards to a rendering function
 * chosen by the variant. The target's runtime type must match the variant, or the cast in invoke
 * throws ClassCastException.
 */
package app.multipass.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.multipass.models.MultiPassDetails;

import je0.Unit;

import text.TextLabelKt;

import ve0.Function2;

public final class MultiPassDetailsContent implements Function2 {
    /**
     * Set once by the constructor: 0 routes to the details renderer, and every other value routes
     * to the text label.
     */
    public final int variant;
    public final Object target;

    /**
     * The first int is ignored; i2 selects the variant: 0 needs a MultiPassDetails target, any
     * other value a String shown by TextLabel.
     */
    public MultiPassDetailsContent(int i, int i2, Object obj) {
        this.variant = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    MultiPassDetails details = (MultiPassDetails) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Flags are always RecomposeScopeImplKt.updateChangedFlags(1); obj2 is only null-checked.
                    MultiPassScreenKt.MultiPassDetailsContent(details, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // For example, variant 5 with a String target renders that text as a label,
                    // while a MultiPassDetails target here fails the cast.
                    String text = (String) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    TextLabelKt.TextLabel(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
