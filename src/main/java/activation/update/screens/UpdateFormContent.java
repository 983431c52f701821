/*
 * Restart lambda for AddressSearchField.showAddressSearchField. It holds twelve captured
 * arguments: three strings, a value-change callback, a trailing composable, an options list, a
 * click callback, a modifier, three more flags and values, and an error text. When Compose invokes
 * it with a Composer, it replays the call with a fixed changed mask.
 */
package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateFormContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function1 onValueChange;
    public final Function2 trailing;
    public final List options;
    public final boolean enabled;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean checked;
    public final boolean required;
    public final String errorText;

    public UpdateFormContent(String title, String subtitle, String hint, Function1 onValueChange, Function2 trailing, List options, boolean enabled, Function1 onClick, androidx.compose.ui.Modifier modifier, boolean checked, boolean required, String errorText, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.trailing = trailing;
        this.options = options;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.required = required;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // 100663297 equals 0x6000001, so bit 0 is set to force the call to run. The other set bits
        // are fixed as well and do not depend on p1 or on the constructor's changedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(100663297);
        // After the composer and the first mask, a second mask of 0 is passed unchanged.
        AddressSearchField.showAddressSearchField(
                this.title,
                this.subtitle,
                this.hint,
                this.onValueChange,
                this.trailing,
                this.options,
                this.enabled,
                this.onClick,
                this.modifier,
                this.checked,
                this.required,
                this.errorText,
                composer,
                flags, 0
        );
        return Unit.INSTANCE;
    }
}
