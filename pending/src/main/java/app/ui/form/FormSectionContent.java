/*
 * Computes changed flags for six parameters, then calls ObserverRegistry.LabeledField with those
 * parameters in a different order. Each parameter owns a three-bit slot, starting at bits 1, 4, 7,
 * 10, 13 and 16. If the caller left a slot empty, the composer is asked and either the higher bit
 * (changed) or the lower bit (same) is set.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ve0.v_2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class FormSectionContent implements v_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        Modifier modifier2 = (Modifier) obj;
        String str = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        FieldState fieldState = (FieldState) obj4;
        q_2 function3 = (q_2) obj5;
        a_2 function0 = (a_2) obj6;
        Composer composerFactory = (Composer) obj7;
        int intValue = ((Integer) obj8).intValue();
        int i = intValue;
        if ((intValue & 6) == 0) {
            i |= composerFactory.changed(modifier2) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i |= composerFactory.changed(str) ? 32 : 16;
        }
        int i2 = intValue & 384;
        boolean execute = true;
        if (i2 == 0) {
            // The Boolean is compared with c rather than changed. 256 marks it changed and 128
            // marks it the same.
            i |= composerFactory.c(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composerFactory.changed(fieldState) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composerFactory.changedInstance(function3) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            i |= composerFactory.changedInstance(function0) ? 131072 : 65536;
        }
        // Skipping is allowed only when four things hold: all six slots read same, bit 19 is set
        // in the caller's flags, bit 4 is set, and bit 0 is clear.
        if ((599187 & i) == 599186) {
            execute = false;
        }
        if (composerFactory.shouldExecute(execute, i & 1)) {
            // (i >> 3) & 1022 moves the str, Boolean and FieldState slots down one slot to become
            // arguments 1-3. (i << 9) & 7168 moves the Modifier slot to argument 4, so a changed
            // Modifier (4) becomes 2048. The last two slots stay where they are, and bit 0 is
            // dropped.
            ObserverRegistry.LabeledField(str, booleanValue, fieldState, modifier2, function3, function0, composerFactory, ((i >> 3) & 1022) | ((i << 9) & 7168) | (57344 & i) | (i & 458752));
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
