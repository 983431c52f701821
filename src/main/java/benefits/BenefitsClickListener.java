/*
 * Handles taps on a view by calling the host activity's onBackPressed, gated by the fragment's
 * ClickGuard.
 */
package benefits;

import android.app.Activity;
import android.view.View;

import com.alvora.tbapp.features.benefits.BenefitsFragment;

import debounce.ClickGuard;
import debounce.ClickGuardReset;

public final class BenefitsClickListener implements View.OnClickListener {

    public final BenefitsFragment fragment;

    public BenefitsClickListener(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ClickGuard clickGuard = fragment.clickGuard;
        // Ignore repeated taps until the guard is re-enabled 300 ms later
        if (clickGuard.enabled) {
            clickGuard.enabled = false;
            // The reset is posted before the activity check, so it is scheduled even when no back
            // press follows.
            clickGuard.handler.postDelayed(new ClickGuardReset(clickGuard), 300L);
            Activity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and the tap then does
            // nothing beyond arming the guard.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
