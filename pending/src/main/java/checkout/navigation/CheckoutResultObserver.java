package checkout.navigation;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.y_2;

import app.home.b0_2;

import checkout.CheckoutAction;

import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment;

import je0.u_2;

/**
 * On each ON_RESUME, reads and then clears the "OTL_FRAGMENT_RESULT_OK" entry on the back stack
 * entry's handle, and notifies the view model only if a value was there.
 */
public final class CheckoutResultObserver implements h0_2 {
    public final CheckoutFragment fragment;

    public CheckoutResultObserver(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void g(k0_2 owner, y_2.a_2 event) {
        cf0.m_2<Object>[] properties = CheckoutFragment.delegatedProperties;
        if (event == y_2.a_2.ON_RESUME) {
            CheckoutFragment checkoutFragment = this.fragment;
            b0_2 entry = checkoutFragment.backStackEntry;
            Object result = null;
            if (entry != null) {
                u_2 lazyHandle = entry.t;
                f1_2 handle = (f1_2) lazyHandle.getValue();
                if (handle != null) {
                    p6.b_2 handleImpl = handle.b;
                    handleImpl.getClass();
                    // Checking the key first leaves result null when the entry is absent.
                    if (handleImpl.a.containsKey("OTL_FRAGMENT_RESULT_OK")) {
                        result = ((f1_2) lazyHandle.getValue()).a("OTL_FRAGMENT_RESULT_OK");
                    }
                }
            }
            // Consume the one-time result so it is not handled again
            if (entry != null) {
                f1_2 handle = (f1_2) entry.t.getValue();
                if (handle != null) {
                    p6.b_2 handleImpl = handle.b;
                    // Removal runs even when nothing was read, and the key is cleared from all
                    // four maps, not only the one read from.
                    handleImpl.a.remove("OTL_FRAGMENT_RESULT_OK");
                    handleImpl.c.remove("OTL_FRAGMENT_RESULT_OK");
                    handleImpl.d.remove("OTL_FRAGMENT_RESULT_OK");
                    f1_2.a_2 removed = (f1_2.a_2) handle.a.remove("OTL_FRAGMENT_RESULT_OK");
                }
            }
            // Only presence counts: a stored false still sends OnScreenResumed, and a non-Boolean
            // value throws ClassCastException.
            if ((Boolean) result != null) {
                checkoutFragment.getViewModel().onAction(CheckoutAction.OnScreenResumed.INSTANCE);
            }
        }
    }
}
