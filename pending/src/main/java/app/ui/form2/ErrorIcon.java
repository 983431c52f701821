/*
 * Shows an alert icon, labelled "Error" and tinted with the w colour read from the composer, only
 * while isError is true; otherwise it emits an empty group.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;

import app.lambdas.f3_2;
import app.lambdas.ha_2;
import app.lambdas.i3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ErrorIcon implements Function2 {
    public final boolean isError;

    public ErrorIcon(boolean isError) {
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else if (this.isError) {
            // Each branch has its own replace group key, including the empty one, so switching
            // isError swaps one group for the other.
            composer.startReplaceGroup(2147034695);
            ha_2.a(d3.d_2.a(com.alvora.tbapp.R.drawable.ic_text_field_error_alert, composer, 6), "Error", null, ((f3_2) composer.consume(i3_2.a)).w, composer, 56, 4);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2133759268);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
