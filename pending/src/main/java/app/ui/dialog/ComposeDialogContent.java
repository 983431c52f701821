package app.ui.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.r_2$a_2$a;

import je0.Unit;

import x.h2_2;
import x.i1_2;
import x.j0_2;

import ve0.Function0;
import ve0.Function1;
import ve0.Function2;

public final class ComposeDialogContent implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ComposeDialogContent(Function0 primaryAction, Function0 secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bits of intValue feed both tests: 2 gives bit 0 = 0 and false, 3 gives 1 and true.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            // A state starting at TRUE is created only when the read yields the empty marker;
            // otherwise the returned object is reused.
            Object rememberedState = composer.B();
            r_2$a_2$a empty = r_2.a_2.a;
            if (rememberedState == empty) {
                rememberedState = a5_2.g(Boolean.TRUE);
                composer.u(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            // The three reads come in a fixed order: state, enter function, exit function.
            Object rememberedIn = composer.B();
            if (rememberedIn == empty) {
                rememberedIn = new NegateBoxedIntThird();
                composer.u(rememberedIn);
            }
            h2_2 transitionIn = i1_2.m((Function1) rememberedIn);
            Object rememberedOut = composer.B();
            if (rememberedOut == empty) {
                rememberedOut = new NegateBoxedIntFourth();
                composer.u(rememberedOut);
            }
            // Visibility comes from the state read above, and the content gets that same state
            // object so it can set it.
            j0_2.f(booleanValue, null, transitionIn, i1_2.o(1, (Function1) rememberedOut), null, q1.k.b(-1285479596, new UpdateAvailableContent(this.primaryAction, this.secondaryAction, mutableState), composer), composer, 200064, 18);
        } else {
            composer.H();
        }
        return Unit.a;
    }
}
