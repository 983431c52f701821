/*
 * Wraps a text field state's optional callback as a Function0. The callback field is read on every
 * invoke, so one assigned after this object is created is still run. When it is null nothing
 * happens and Unit is returned.
 */
package app.ui.screens;

public final class CallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final TextFieldState state;

    public CallbackInvoker(TextFieldState textFieldState) {
        this.state = textFieldState;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<je0.h0_2> callback = this.state.callback;
        if (callback == null) {
            return kotlin.Unit.INSTANCE;
        }
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
