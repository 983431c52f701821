/*
 * Returns the v2.z_2 held in a MutableState, and refuses to return null.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class RequiredValueGetter implements Function0 {

    public final MutableState state;

    public RequiredValueGetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        v2.z_2 value = (v2.z_2) state.getValue();
        if (value != null) {
            return value;
        }
        // The message goes to f0.d_2.d first. If that call returns, KotlinNothingValueException is
        // thrown, so invoke never yields null.
        f0.d_2.d("Required value was null.");
        throw new KotlinNothingValueException();
    }
}
