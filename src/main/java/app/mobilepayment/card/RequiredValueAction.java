package app.mobilepayment.card;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.internal.InlineClassHelperKt;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 forwards to a Function0 target. Any other kind reads a LayoutCoordinates from a MutableState target.
 */
public final class RequiredValueAction implements Function0 {
    public final int kind;
    public final Object target;

    public RequiredValueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                LayoutCoordinates value = (LayoutCoordinates) ((MutableState) this.target).getValue();
                // A null never comes back to the caller. After throwIllegalArgumentException, a
                // KotlinNothingValueException is thrown.
                if (value == null) {
                    InlineClassHelperKt.throwIllegalArgumentException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
        }
    }
}
