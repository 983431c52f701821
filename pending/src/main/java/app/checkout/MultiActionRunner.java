/*
 * Runs one of four actions chosen by kind, casting target to the type that branch expects. Kind 0
 * sets a MutableState to true. Kind 1 either finishes the activity held by OnBoardingCallbacks or
 * goes through its navigator. Kind 2 sends Retry to a password view model, and any other kind
 * cancels a web socket. A kind paired with the wrong target fails with ClassCastException when
 * invoked, not when constructed.
 */
package app.checkout;

import android.app.Activity;

import java.util.List;

import okhttp3.Protocol;
import okhttp3.internal.ws.RealWebSocket;

import androidx.compose.runtime.MutableState;

import app.onboarding.OnBoardingCallbacks;
import app.password2.UiEvent;
import password.update.viewmodel.BaseUpdatePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                OnBoardingCallbacks onBoardingCallbacks = (OnBoardingCallbacks) this.target;
                c9.h0_2 navigator = onBoardingCallbacks.navigator;
                Activity activity = onBoardingCallbacks.session;
                // While loading, the activity finishes with result code 0 (RESULT_CANCELED)
                // instead of using the navigator; a null activity makes both calls no-ops.
                if (onBoardingCallbacks.isLoading) {
                    if (activity != null) {
                        activity.setResult(0);
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // Nothing left to go back to: close the task and stop the process
                    if (navigator.b() == null) {
                        // A null activity skips finishAffinity, but the process still exits on the
                        // next line.
                        if (activity != null) {
                            activity.finishAffinity();
                        }
                        System.exit(0);
                        // Runs only if System.exit returns, which it does not on a normal JVM; it
                        // also ends the branch without a return value.
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    }
                    navigator.g();
                }
                return Unit.INSTANCE;
            case 2:
                ((BaseUpdatePasswordViewModel) this.target).handleIntent(UiEvent.Retry.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Kind 3 and any other value outside 0 to 2 end here.
                RealWebSocket socket = (RealWebSocket) this.target;
                List<Protocol> list = RealWebSocket.I;
                socket.cancel();
                return Unit.INSTANCE;
        }
    }
}
