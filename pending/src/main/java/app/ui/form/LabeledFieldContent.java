/*
 * Asks the stored label provider for a label and checks it with z_2.C. It then calls
 * FormLambdas.labeledFieldContent with Modifier.Companion, the label, Boolean.TRUE, the FieldState
 * and the stored value and trailing content. The same one-slot flag test as FormFieldContent
 * decides whether the body runs.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;

import ff0.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledFieldContent implements q_2 {
    public final FormBuilder $fieldState;
    public final a_2 $trailingContent;
    public final q_2 $valueContent;
    public final p_2 $labelProvider;

    public LabeledFieldContent(p_2 labelProvider, FormBuilder formBuilder, q_2 function3, a_2 function0) {
        this.$labelProvider = labelProvider;
        this.$fieldState = formBuilder;
        this.$valueContent = function3;
        this.$trailingContent = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        FieldState fieldState = (FieldState) obj;
        Composer composerFactory = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // If bits 1-2 are empty, the composer is asked whether fieldState changed: 4 means changed
        // and 2 means the same.
        if ((intValue & 6) == 0) {
            if (composerFactory.changed(fieldState)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        boolean execute = true;
        if ((intValue & 19) == 18) {
            execute = false;
        }
        if (composerFactory.shouldExecute(execute, intValue & 1)) {
            // The provider gets flags 0, and its result is cast to String.
            String str = (String) this.$labelProvider.invoke(composerFactory, 0);
            if (z_2.C(str)) {
                f0.d_2.c("Label must not be blank");
            }
            // A null $fieldState throws NullPointerException here. The builder is otherwise
            // unused.
            this.$fieldState.getClass();
            // (intValue << 9) & 7168 moves the FieldState slot from bits 1-3 to bits 10-12, which
            // is its place as the fourth argument. For example, 4 becomes 2048, and the other
            // arguments get no flags.
            FormLambdas.labeledFieldContent.invoke(androidx.compose.ui.Modifier.Companion, str, Boolean.TRUE, fieldState, this.$valueContent, this.$trailingContent, composerFactory, (intValue << 9) & 7168);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
