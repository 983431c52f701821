/*
 * Runs one of four unrelated actions chosen by the variant fixed at construction, casting the
 * target to the type its branch expects, so a mismatched target throws ClassCastException.
 * Variants 0 to 2 compute and return a new value on each call, and any other variant, negative
 * ones included, starts an activity and returns Unit.
 */
package app.ui.screens;

import android.content.Intent;

import androidx.compose.runtime.State;

import com.alvora.tbapp.base.activity.NewGraphedActivity;
import com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser.GalnoRaPerUserFragment;

public final class SwitchActionN1 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    /**
     * The constructor takes the target first and the variant second, the reverse of the field
     * order.
     */
    public SwitchActionN1(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Wraps the packed offset in a new object rather than returning the stored
                    // one.
                    long packed = ((d2.d_2) ((m5_2) this.target).getValue()).a;
                    return new d2.d_2(packed);
                }
            case 1:
                // True only above 120. Exactly 120 gives false.
                return Boolean.valueOf(((androidx.compose.runtime.MutableIntState) this.target).getIntValue() > 120);
            case 2:
                {
                    h1.h3_2.b progress = (h1.h3_2.b) this.target;
                    // The result of progress.invoke() goes to mj.g_2.b together with the constants
                    // h1.h3_2.f and h1.h3_2.g, and the float it returns is wrapped below.
                    float value = mj.g_2.b(h1.h3_2.f, h1.h3_2.g, progress.invoke());
                    return new w3.g_2(value);
                }
            default:
                {
                    GalnoRaPerUserFragment galnoRaPerUserFragment = (GalnoRaPerUserFragment) this.target;
                    cf0.m_2<Object>[] properties = GalnoRaPerUserFragment.delegatedProperties;
                    Intent intent = new Intent(galnoRaPerUserFragment.getActivity(), (Class<?>) NewGraphedActivity.class);
                    // The graph is passed under the key "nav_graph_id", and the receiving activity
                    // must read that same key.
                    intent.putExtra("nav_graph_id", com.alvora.tbapp.R.navigation.alvora_credit_manage_nav_graph);
                    // The activity is started through the fragment itself, not through its host
                    // activity.
                    galnoRaPerUserFragment.startActivity(intent);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
