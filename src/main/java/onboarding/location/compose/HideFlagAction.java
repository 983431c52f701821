/*
 * Sets isVisible to false and returns Unit; running it again while the value is already false
 * writes the same value.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideFlagAction implements Function0 {
    public final MutableState isVisible;

    public HideFlagAction(MutableState isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke() {
        this.isVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
