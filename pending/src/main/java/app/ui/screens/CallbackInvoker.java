package app.ui.screens;

public final class CallbackInvoker implements ve0.a_2 {
    public final TextFieldState state;

    public CallbackInvoker(TextFieldState textFieldState) {
        this.state = textFieldState;
    }

    @Override
    public final Object invoke() {
        ve0.a_2<je0.h0_2> callback = this.state.callback;
        // A missing callback is not an error. Invoke then does nothing and returns the same value
        // as after a call.
        if (callback == null) {
            return je0.h0_2.a;
        }
        callback.invoke();
        return je0.h0_2.a;
    }
}
