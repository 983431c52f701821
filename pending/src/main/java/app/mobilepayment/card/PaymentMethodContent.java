/*
 * Serves two render lambdas chosen by constructor: the args and dismiss listener constructor sets
 * kind 0, the other sets kind 1, and invoke switches on kind. Kind 0 draws a title bar whose title
 * is args.resName and whose icon button calls a remembered close callback built from the dismiss
 * listener. Any other kind hands its two stored values to g0_2.a.
 */
package app.mobilepayment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.events4.DismissListener;
import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;
import app.draggable.n1_2;
import mobilepayment.MobilePaymentCodeFragmentArgs;
import app.ui.actions.g0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodContent implements Function2 {
    /**
     * first and second change type with kind, so they must match it or the casts in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PaymentMethodContent(MobilePaymentCodeFragmentArgs mobilePaymentCodeFragmentArgs, DismissListener dismissListener) {
        this.kind = 0;
        this.first = mobilePaymentCodeFragmentArgs;
        this.second = dismissListener;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                MobilePaymentCodeFragmentArgs args = (MobilePaymentCodeFragmentArgs) this.first;
                DismissListener dismissListener = (DismissListener) this.second;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                if (composer.t(changed & 1, (changed & 3) != 2)) {
                    String strResName = args.resName;
                    boolean listenerChanged = composer.D(dismissListener);
                    Object onClose = composer.B();
                    // onClose is rebuilt when listenerChanged is true or the stored value equals
                    // Composer.a_2.a; otherwise the object stored earlier is reused for the icon
                    // button.
                    if (listenerChanged || onClose == Composer.a_2.a) {
                        onClose = new n1_2(dismissListener, 1);
                        composer.u(onClose);
                    }
                    HeaderBarsKt.drawTitleBar(null, strResName, 0.0f, ComposeUiUtilsKt.iconButton(12, (Function0) onClose, false), null, null, null, composer, 384, 113);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                s0.h_2 menuState = (s0.h_2) this.first;
                s0.d_2 menuData = (s0.d_2) this.second;
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                // The int unboxed above is not used further, and a null there throws
                // NullPointerException; the flags passed on are always updateChangedFlags(1).
                g0_2.a(menuState, menuData, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public PaymentMethodContent(s0.h_2 menuState, s0.d_2 menuData, int i) {
        this.kind = 1;
        this.first = menuState;
        this.second = menuData;
    }
}
