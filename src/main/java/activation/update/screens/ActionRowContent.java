/*
 * Restart lambda that re-calls LabeledTextFieldKt.LabeledTextField with ten captured arguments and
 * the caller's changed mask, so that field can recompose on its own.
 */
package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final String badge;
    public final boolean selected;
    public final boolean highlighted;
    public final Function0 onLongClick;
    /**
     * This is the mask from the original call site and the only private field, read solely by
     * invoke.
     */
    private final int changedFlags;

    /**
     * Argument order matches LabeledTextField's parameter order, followed by the mask, so keep the
     * two in step when adding parameters.
     */
    public ActionRowContent(String title, String subtitle, Function1 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, boolean loading, String badge, boolean selected, boolean highlighted, Function0 onLongClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.badge = badge;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags come from the captured changed mask, not from p1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // For example, a captured mask of 0b110 is sent as updateChangedFlags(0b111).
        // LabeledTextField then runs its body and still sees the caller's per-argument bits.
        LabeledTextFieldKt.LabeledTextField(this.title, this.subtitle, this.onClick, this.modifier, this.enabled, this.loading, this.badge, this.selected, this.highlighted, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
