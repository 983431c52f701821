/*
 * Function0 whose action is chosen by variant. Variant 0 selects the whole text of a
 * TextFieldState; every other variant casts target to Function0 and invokes it.
 */
package app.ui.screens;

public final class SwitchActionB3 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public SwitchActionB3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    TextFieldState textFieldState = (TextFieldState) this.target;
                    i3.c_2 annotatedString = textFieldState.getValue().a;
                    // The new value keeps the same annotated string and gets a selection built
                    // from 0 and the text length; for "hello" that is 0 and 5.
                    androidx.compose.ui.text.input.TextFieldValue newValue = TextFieldState.createValue(i3.b3_2.a(0, textFieldState.getValue().a.b.length()), annotatedString);
                    // onValueChange is called with the new value before any of the state's own
                    // fields are updated.
                    textFieldState.onValueChange.invoke(newValue);
                    long selection = newValue.b;
                    // The selection just built is also stored as lastSelection and copied into
                    // previousValue, so both match what was sent to onValueChange.
                    textFieldState.lastSelection = new i3.a3_2(selection);
                    textFieldState.previousValue = n3.i0_2.a(textFieldState.previousValue, null, selection, 5);
                    textFieldState.updateSelectionMode(true);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
