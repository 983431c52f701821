/*
 * Function2 that replays u2_2.c with the fifteen values captured at construction and the Composer
 * it is given. The incoming flags argument is ignored. Both the changed bits and the default bits
 * are recomputed from stored ints on each call.
 */
package app.lambdas;

import app.lambdas.tf_2;
import app.lambdas.u2_2;
import app.lambdas.wf;

public final class ContentInvoker implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean isVisible;
    /**
     * Holds a ComposableLambdaImpl despite its name. It goes in the fifth argument slot.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl alignment;
    /**
     * Holds a TextStyle despite its name.
     */
    public final androidx.compose.ui.text.TextStyle shape;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Holds a Shape despite its name. Like several neighbouring fields, the name does not describe
     * the type.
     */
    public final androidx.compose.ui.graphics.Shape colors;
    public final tf_2 typography;
    public final wf textStyle;
    public final a0.f0_2 border;
    public final float elevation;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int changedBits;
    public final int defaultBits;

    public ContentInvoker(boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onDismiss, boolean isVisible,
                         androidx.compose.runtime.internal.ComposableLambdaImpl alignment, androidx.compose.ui.text.TextStyle shape,
                         kotlin.jvm.functions.Function2 content, androidx.compose.ui.graphics.Shape colors, tf_2 typography, wf textStyle, a0.f0_2 border, float elevation, androidx.compose.foundation.layout.PaddingValues padding, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.alignment = alignment;
        this.shape = shape;
        this.content = content;
        this.colors = colors;
        this.typography = typography;
        this.textStyle = textStyle;
        this.border = border;
        this.elevation = elevation;
        this.padding = padding;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // changedBits gets bit 1 set so the replayed call is forced.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Unlike ButtonWrapper, the default bits also go through updateChangedFlags before being
        // passed on.
        int unset = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(defaultBits);
        u2_2.c(enabled, modifier, onDismiss, isVisible, alignment, shape, content, colors, typography, textStyle, border, elevation, padding, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
