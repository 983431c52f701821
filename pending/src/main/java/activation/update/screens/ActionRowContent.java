package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.Unit;

import ve0.Function0;
import ve0.Function1;
import ve0.Function2;

/**
 * Replays LabeledTextField with the captured arguments. The three Strings and four booleans sit
 * close together, so a swapped pair still compiles. Keep the order matched.
 */
public final class ActionRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final boolean loading;
    public final String badge;
    public final boolean selected;
    public final boolean highlighted;
    public final Function0 onLongClick;

    public ActionRowContent(String title, String subtitle, Function1 onClick, x1.j_2 modifier, boolean enabled, boolean loading, String badge, boolean selected, boolean highlighted, Function0 onLongClick, int changedFlags) {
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
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags come from a fixed constant, not from p1.
        int flags = i3_2.b(3073);
        LabeledTextFieldKt.LabeledTextField(this.title, this.subtitle, this.onClick, this.modifier, this.enabled, this.loading, this.badge, this.selected, this.highlighted, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
