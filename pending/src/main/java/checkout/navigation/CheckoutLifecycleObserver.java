package checkout.navigation;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.y_2;

import app.home.b0_2;

import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment;

/**
 * On the fragment's ON_DESTROY, hands the CheckoutResultObserver to d on the back stack entry's
 * lifecycle; other events are ignored.
 */
public final class CheckoutLifecycleObserver implements h0_2 {
    public final CheckoutFragment fragment;
    public final CheckoutResultObserver observer;

    public CheckoutLifecycleObserver(CheckoutFragment checkoutFragment, CheckoutResultObserver checkoutResultObserver) {
        this.fragment = checkoutFragment;
        this.observer = checkoutResultObserver;
    }

    @Override
    public final void g(k0_2 owner, y_2.a_2 event) {
        cf0.m_2<Object>[] properties = CheckoutFragment.delegatedProperties;
        if (event == y_2.a_2.ON_DESTROY) {
            b0_2 entry = this.fragment.backStackEntry;
            // Nothing happens when backStackEntry or its lifecycle is null.
            if (entry != null) {
                m0_2 lifecycle = entry.s.j;
                if (lifecycle != null) {
                    lifecycle.d(this.observer);
                }
            }
        }
    }
}
