package app.ui.screens;

import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.m5_2;

public final class AnimatedSelectionFunction implements ve0.q_2 {
    public final ve0.a_2 offsetSupplier;
    public final ve0.l_2 modifierFactory;

    public AnimatedSelectionFunction(ve0.a_2 offsetSupplier, ve0.l_2 modifierFactory) {
        this.offsetSupplier = offsetSupplier;
        this.modifierFactory = modifierFactory;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        // Group opened here pairs with the close just before returning.
        composer.P(759876635);
        Object cachedState = composer.B();
        androidx.compose.runtime.r_2.a_2.a empty = androidx.compose.runtime.r_2.a_2.a;
        // Slots are read in a fixed order on every pass: state, animatable, effect, supplier.
        // Reordering these reads mismatches the cached objects.
        if (cachedState == empty) {
            cachedState = a5_2.e(this.offsetSupplier);
            composer.u(cachedState);
        }
        m5_2 targetState = (m5_2) cachedState;
        Object cachedAnimatable = composer.B();
        // The animatable starts at the current target offset, so the first frame begins where the
        // target already is.
        if (cachedAnimatable == empty) {
            long targetOffset = ((d2.d_2) targetState.getValue()).a;
            d2.d_2 initialValue = new d2.d_2(targetOffset);
            y.t2_2 animationSpec = OffsetAnimation.animationSpec;
            long threshold = OffsetAnimation.threshold;
            d2.d_2 thresholdValue = new d2.d_2(threshold);
            cachedAnimatable = new y.c_2<>(initialValue, animationSpec, thresholdValue, 8);
            composer.u(cachedAnimatable);
        }
        y.c_2 animatable = (y.c_2) cachedAnimatable;
        je0.h0_2 unit = je0.h0_2.a;
        boolean animatableChanged = composer.D(animatable);
        Object cachedEffect = composer.B();
        // The effect object is replaced only when the animatable changes or the slot is empty. It
        // is passed with a constant key.
        if (animatableChanged || cachedEffect == empty) {
            cachedEffect = new AnimateOffsetEffect(targetState, animatable, null);
            composer.u(cachedEffect);
        }
        androidx.compose.runtime.e1_2.d(composer, unit, (ve0.p_2) cachedEffect);
        y.n_2 animationState = animatable.c;
        boolean stateChanged = composer.O(animationState);
        Object cachedSupplier = composer.B();
        // The supplier reads the animation state on each call and is rebuilt only when that state
        // object changes.
        if (stateChanged || cachedSupplier == empty) {
            cachedSupplier = new SwitchActionN1(animationState, 0);
            composer.u(cachedSupplier);
        }
        ve0.a_2 valueSupplier = (ve0.a_2) cachedSupplier;
        x1.j_2 result = (x1.j_2) this.modifierFactory.invoke(valueSupplier);
        composer.J();
        return result;
    }
}
