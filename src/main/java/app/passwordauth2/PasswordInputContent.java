/*
 * Keeps every argument of one AuthTextField call so the field can be drawn again from this object
 * alone. text and onChange carry the value, enabled, readOnly and isError carry the field's state,
 * and label, trailing and onTrailingClick fill in the rest.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays AuthTextField with the stored arguments. The constructor's int is not stored, and updateChangedFlags
 * always receives 1.
 */
public final class PasswordInputContent implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    public final String label;
    public final Function1 onChange;
    public final Function0 onTrailingClick;
    public final boolean readOnly;
    public final String text;
    /**
     * Holds the Modifier given as the constructor's modifier parameter and is forwarded as the
     * last value before the composer.
     */
    public final androidx.compose.ui.Modifier textStyle;
    public final Function0 trailing;

    /**
     * The parameters come in the same order as AuthTextField's, so each value returns to the
     * position it came from.
     */
    public PasswordInputContent(String text, Function1 onChange, boolean enabled, String label, boolean readOnly, boolean isError, Function0 trailing, Function0 onTrailingClick, androidx.compose.ui.Modifier modifier, int i) {
        this.text = text;
        this.onChange = onChange;
        this.enabled = enabled;
        this.label = label;
        this.readOnly = readOnly;
        this.isError = isError;
        this.trailing = trailing;
        this.onTrailingClick = onTrailingClick;
        this.textStyle = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PasswordAuthScreenUiKt.AuthTextField(this.text, this.onChange, this.enabled, this.label, this.readOnly, this.isError, this.trailing, this.onTrailingClick, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
