package app.multipass.ui;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.multipass.models.MultiPassDetails;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

/**
 * Shows the details when present, otherwise a retry view tied to the dismiss callback; every
 * branch returns Unit.
 */
public final class MultiPassContent implements Function2 {
    public final MultiPassDetails details;
    public final boolean expanded;
    public final Function0 onDismiss;

    public MultiPassContent(MultiPassDetails multiPassDetails, boolean expanded, Function0 function0) {
        this.details = multiPassDetails;
        this.expanded = expanded;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The first argument is false only when the low two bits of changed equal 2, e.g. changed
        // 2 or 6; then the else branch calls H instead of rendering.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.details != null) {
                composer.startReplaceGroup(1641894258);
                MultiPassScreenKt.MultiPassDetailsContent(this.details, composer, 0);
                composer.endReplaceGroup();
                unit = Unit.INSTANCE;
            } else {
                composer.startReplaceGroup(1641894257);
                composer.endReplaceGroup();
                unit = null;
            }
            // unit is null exactly when details was null, so the retry content appears only in
            // that case.
            if (unit == null) {
                composer.startReplaceGroup(1642029108);
                Function0 function0 = this.onDismiss;
                boolean dismissChanged = composer.changed(function0);
                Object remembered = composer.rememberedValue();
                // A new variant-0 LazyActionProvider forwarding to onDismiss is built only when
                // dismissChanged is true or B returns Composer.Companion.getEmpty(); otherwise the value from B is
                // reused.
                if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new LazyActionProvider(function0, 0);
                    composer.updateRememberedValue(remembered);
                }
                MultiPassScreenKt.RetryContent(this.expanded, (Function0) remembered, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1299889927);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
