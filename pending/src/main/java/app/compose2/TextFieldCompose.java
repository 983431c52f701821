/*
 * Holds the nineteen values of one TextFieldLayout call, seventeen inputs plus two change-flag
 * words, and repeats that call whenever it is invoked with a Composer, so the same inputs can be
 * laid out again later. The constructor only assigns final fields. invoke reads them back, derives
 * two flag words and hands everything, with the Composer, to TextFieldLayout. Nothing is written
 * after construction, so an instance may be invoked any number of times.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.FieldLabel;
import app.lambdas.SurfaceColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Runs TextFieldLayout again with every captured argument, in TextFieldLayout's parameter order.
 */
public final class TextFieldCompose implements Function2 {

    public final TextFieldModel model;

    public final CharSequence text;

    public final Function2 placeholder;

    public final FieldLabel.Placement colors;

    public final Function3 innerTextField;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 prefix;

    public final Function2 suffix;

    public final Function2 supportingText;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean isError;

    public final androidx.compose.foundation.interaction.MutableInteractionSource selectionState;

    public final androidx.compose.foundation.layout.PaddingValues config;

    public final SurfaceColors surfaceColors;

    public final Function2 container;

    /**
     * First change-flag word from the original call. It is read on every invoke and never
     * rewritten, so bit 0 is added only to a local copy.
     */
    public final int changedFlags;

    /**
     * Second change-flag word. invoke passes it through updateChangedFlags without adding any bit
     * and hands it over as the final argument.
     */
    public final int changedFlags2;

    /**
     * Stores each argument by reference, with no null checks and no copying. A mutable
     * CharSequence changed after construction is therefore seen by the next invoke.
     */
    public TextFieldCompose(TextFieldModel model, CharSequence text, Function2 placeholder, FieldLabel.Placement colors, Function3 innerTextField, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean enabled, boolean readOnly, boolean isError, androidx.compose.foundation.interaction.MutableInteractionSource selectionState, androidx.compose.foundation.layout.PaddingValues config, SurfaceColors surfaceColors, Function2 container, int changedFlags, int changedFlags2) {
        super();
        this.model = model;
        this.text = text;
        this.placeholder = placeholder;
        this.colors = colors;
        this.innerTextField = innerTextField;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.selectionState = selectionState;
        this.config = config;
        this.surfaceColors = surfaceColors;
        this.container = container;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException. The result is
     * always Unit.INSTANCE once TextFieldLayout returns.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets bit 0 set. The second word goes to RecomposeScopeImplKt.b without it, and
        // changedArg is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Seven of these arguments are Function2 and three are booleans, so a swapped pair would
        // still compile. Keep the order exactly as TextFieldLayout declares it.
        TextFieldComposables.TextFieldLayout(model, text, placeholder, this.colors, this.innerTextField, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.enabled, this.readOnly, this.isError, this.selectionState, this.config, this.surfaceColors, this.container, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
