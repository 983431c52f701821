/*
 * Composes a header laid out by a CollapsedMeasurePolicy, with its content supplied through a
 * ContentLambda. Five remembered objects link the pieces: the measure policy reads the tick state,
 * the c4.y_2 measurer, the constraints and the expanded flag; ToggleAction gets the flag and the
 * constraints; and ContentLambda gets the tick, the c4.k state and the toggle. The composer.B
 * reads run in a fixed order, and each result is cast to the type created at that position, so
 * reordering the blocks would mix up the cached objects.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.r_2$Function0$a;

import app.ui.shared.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollapsibleHeaderLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        final int intValue = ((Integer) obj2).intValue();
        // This uses the same flags test as the other composable bodies: the low bit, and whether
        // bits 0 and 1 are other than 2. On false, H runs and nothing is laid out.
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.H();
            return Unit.INSTANCE;
        }
        x1.j_2 modifier = p3_2.d(x1.j_2.a_2.a, 1.0F);
        // The two P calls here are balanced by the two J calls in this method, one straight after
        // them and one just before the final return.
        composer.P(-1003410150);
        composer.P(212064437);
        composer.J();
        w3.c_2 density = (w3.c_2) composer.Q(y2.w1_2.h_4);
        // Each state object below is remembered once and reused on recomposition.
        Object cachedMeasurer = composer.B();
        r_2$Function0$a empty = r_2.a_2.a;
        if (cachedMeasurer == empty) {
            cachedMeasurer = new c4.y_2(density);
            composer.u(cachedMeasurer);
        }
        final c4.y_2 collapsedMeasurePolicy = (c4.y_2) cachedMeasurer;
        Object cachedScope = composer.B();
        if (cachedScope == empty) {
            cachedScope = new c4.k();
            composer.u(cachedScope);
        }
        final c4.k collapsedState = (c4.k) cachedScope;
        Object cachedExpanded = composer.B();
        if (cachedExpanded == empty) {
            cachedExpanded = a5_2.g(Boolean.FALSE);
            composer.u(cachedExpanded);
        }
        final MutableState collapsedExpanded = (MutableState) cachedExpanded;
        Object cachedConstraints = composer.B();
        if (cachedConstraints == empty) {
            cachedConstraints = new c4.o_2(collapsedState);
            composer.u(cachedConstraints);
        }
        final c4.o_2 constraints = (c4.o_2) cachedConstraints;
        Object cachedTick = composer.B();
        if (cachedTick == empty) {
            cachedTick = a5_2.f(Unit.INSTANCE, i2_2.a);
            composer.u(cachedTick);
        }
        final MutableState collapsedMeasureTick = (MutableState) cachedTick;
        // The single | evaluates both D and e(257) on every pass, and the policy is rebuilt when
        // either is true or when nothing is cached yet.
        boolean policyChanged = composer.D(collapsedMeasurePolicy) | composer.e(257);
        Object cachedPolicy = composer.B();
        if (policyChanged || cachedPolicy == empty) {
            cachedPolicy = new CollapsedMeasurePolicy(collapsedMeasureTick, collapsedMeasurePolicy, constraints,
                    collapsedExpanded);
            composer.u(cachedPolicy);
        }
        v2.w0_2 measurePolicy = (v2.w0_2) cachedPolicy;
        // ToggleAction is built only on the first pass; the flag and constraints it captures are
        // the remembered objects above, so they remain the same instances afterwards.
        Object cachedToggle = composer.B();
        if (cachedToggle == empty) {
            cachedToggle = new ToggleAction(collapsedExpanded, constraints);
            composer.u(cachedToggle);
        }
        Function0 onToggle = (Function0) cachedToggle;
        // The semantics block depends only on collapsedMeasurePolicy, so it is rebuilt only when D
        // returns true for that object or when nothing is cached yet.
        boolean semanticsChanged = composer.D(collapsedMeasurePolicy);
        Object cachedSemantics = composer.B();
        if (semanticsChanged || cachedSemantics == empty) {
            cachedSemantics = new ApplyModifierBlock(collapsedMeasurePolicy);
            composer.u(cachedSemantics);
        }
        v2.k0_2.a(f3.v_2.b(modifier, false, (Function1) cachedSemantics), q1.k.b(1200550679,
                new ContentLambda(collapsedMeasureTick, collapsedState, onToggle), composer), measurePolicy,
                composer, 48);
        composer.J();
        return Unit.INSTANCE;
    }
}
