/*
 * One-argument mapper chosen by mode.
 */
package app.compose.lambdas;

import app.compose.lambdas.l_2;
import app.compose.lambdas.m_2;
import app.compose.lambdas.q2_2;
import app.compose.lambdas.s2_2;
import android.content.Context;
import androidx.compose.runtime.k0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import androidx.compose.ui.unit.Density;

public final class MultiModeMapper implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public MultiModeMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                k0_2 this_remember = (k0_2) obj;
                int i = m_2.a;
                Context context = (Context) this_remember.d(AndroidCompositionLocals_androidKt.b_4);
                Density density = (Density) this_remember.d(y2.w1_2.h_4);
                q2_2 edgeGradientModifier = (q2_2) this_remember.d(s2_2.a);
                // Mode 0 reads three composition locals from the k0_2; if the q2_2 one is null it
                // returns null, otherwise an l_2 built from context, density and that q2_2's a and
                // b.
                return edgeGradientModifier == null ? null : new l_2(context, density, edgeGradientModifier.a, edgeGradientModifier.b);
            case 1:
                // Mode 1 passes the string to ArticleRowComponentKt.d.
                return ArticleRowComponentKt.d((String) obj);
            default:
                // Other modes halve the int with integer division, rounding toward zero: 7 gives
                // 3, -7 gives -3.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
        }
    }
}
