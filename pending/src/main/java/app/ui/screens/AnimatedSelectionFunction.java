/*
 * Builds a modifier whose input is an animated copy of a target value instead of the raw target.
 * Inside one replace group it remembers four objects in a fixed order: a state built from
 * offsetSupplier, a y.c_2 seeded from that state's current value, an AnimateOffsetEffect that
 * links the two, and a supplier that reads the y.c_2's state. The effect is handed to e1_2.d with
 * Unit as its key. The supplier, not a plain value, goes to modifierFactory, so the value is read
 * when the supplier is called and not during composition.
 */
package app.ui.screens;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class AnimatedSelectionFunction implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 offsetSupplier;
    public final kotlin.jvm.functions.Function1 modifierFactory;

    public AnimatedSelectionFunction(kotlin.jvm.functions.Function0 offsetSupplier, kotlin.jvm.functions.Function1 modifierFactory) {
        this.offsetSupplier = offsetSupplier;
        this.modifierFactory = modifierFactory;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Remembered slots are matched by position inside this group, so the four rememberedValue
        // reads must stay in this order and must not become conditional. Otherwise a slot written
        // as one type would be cast as another. The group has to be closed by endReplaceGroup
        // before the return.
        composer.startReplaceGroup(759876635);
        Object cachedState = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // This only runs while the slot is empty. A different offsetSupplier passed on a later
        // composition is not wrapped again, because no change check is made on it.
        if (cachedState == empty) {
            cachedState = SnapshotStateKt.e(this.offsetSupplier);
            composer.updateRememberedValue(cachedState);
        }
        m5_2 targetState = (m5_2) cachedState;
        Object cachedAnimatable = composer.rememberedValue();
        // The y.c_2 is created once, and its initial value is the target read at that moment. The
        // first frame therefore starts exactly on the target.
        if (cachedAnimatable == empty) {
            long targetOffset = ((d2.d_2) targetState.getValue()).a;
            d2.d_2 initialValue = new d2.d_2(targetOffset);
            y.t2_2 animationSpec = OffsetAnimation.animationSpec;
            long threshold = OffsetAnimation.threshold;
            d2.d_2 thresholdValue = new d2.d_2(threshold);
            cachedAnimatable = new y.c_2<>(initialValue, animationSpec, thresholdValue, 8);
            composer.updateRememberedValue(cachedAnimatable);
        }
        y.c_2 animatable = (y.c_2) cachedAnimatable;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean animatableChanged = composer.changedInstance(animatable);
        Object cachedEffect = composer.rememberedValue();
        // The effect is rebuilt only when changedInstance reports a different y.c_2 instance, or
        // when the slot is empty. Because its key at the e1_2.d call is always Unit, the
        // targetState it closes over comes from the first build.
        if (animatableChanged || cachedEffect == empty) {
            cachedEffect = new AnimateOffsetEffect(targetState, animatable, null);
            composer.updateRememberedValue(cachedEffect);
        }
        androidx.compose.runtime.e1_2.d(composer, unit, (kotlin.jvm.functions.Function2) cachedEffect);
        y.n_2 animationState = animatable.c;
        boolean stateChanged = composer.changed(animationState);
        Object cachedSupplier = composer.rememberedValue();
        // A new SwitchActionN1 is made when composer.changed reports that animatable.c differs
        // from last time. The same supplier instance is kept otherwise.
        if (stateChanged || cachedSupplier == empty) {
            cachedSupplier = new SwitchActionN1(animationState, 0);
            composer.updateRememberedValue(cachedSupplier);
        }
        kotlin.jvm.functions.Function0 valueSupplier = (kotlin.jvm.functions.Function0) cachedSupplier;
        androidx.compose.ui.Modifier result = (androidx.compose.ui.Modifier) this.modifierFactory.invoke(valueSupplier);
        composer.endReplaceGroup();
        return result;
    }
}
