/*
 * Renders g0.n_2.a with a modifier built from FormDimens.dividerPadding, full width,
 * FormDimens.dividerHeight and fieldState.color. Before that, it uses the changed flags to decide
 * whether the body must run at all.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;

import sdk.init.a2_2;

import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class FormFieldContent implements q_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        FieldState fieldState = (FieldState) obj;
        Composer composerFactory = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // If bits 1-2 are empty, the caller gave no answer for fieldState, so the composer is
        // asked. 4 marks the value changed and 2 marks it the same, so flags 0 become 4 or 2.
        if ((intValue & 6) == 0) {
            if (composerFactory.changed(fieldState)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        boolean execute = true;
        // With bit 4 set, the value 2 (same) gives 16 + 2 = 18, and the body may skip. The value 4
        // (changed) gives 16, and the body runs.
        if ((intValue & 19) == 18) {
            execute = false;
        }
        if (composerFactory.shouldExecute(execute, intValue & 1)) {
            g0.n_2.a(a0.p_2.b(p3_2.e(p3_2.d(u2_2.h(Modifier.Companion, 0.0f, FormDimens.dividerPadding, 1), 1.0f), FormDimens.dividerHeight), fieldState.color, a2_2.a), composerFactory, 0);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
