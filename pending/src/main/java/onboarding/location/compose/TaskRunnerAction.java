/*
 * Runs one of two unrelated actions chosen by taskType, casting target and argument to the types
 * that action needs. Type 0 finishes onboarding and clears the address-form flag. Any other value
 * hands an HTTP/2 stream to its connection's listener.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import java.io.IOException;

import app.onboarding.OnBoardingCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

public final class TaskRunnerAction implements Function0 {
    public final Object argument;
    public final int taskType;
    public final Object target;

    public TaskRunnerAction(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.taskType) {
            // target must be OnBoardingCallbacks and argument a MutableState, or the casts throw
            // ClassCastException; onComplete runs before the flag is cleared.
            case 0:
                ((OnBoardingCallbacks) this.target).onComplete.invoke();
                LocationOnboardingKt.setShowAddressForm((MutableState) this.argument, false);
                return Unit.INSTANCE;
            default:
                Http2Connection http2Connection = (Http2Connection) this.target;
                Http2Stream http2Stream = (Http2Stream) this.argument;
                // An IOException from the listener is caught here and does not reach the caller.
                // After it is passed to Platform, the stream is closed with PROTOCOL_ERROR, and
                // any IOException from that close is dropped.
                try {
                    http2Connection.listener.onStream(http2Stream);
                } catch (IOException e) {
                    Platform.b.j(4, "Http2Connection.Listener failure for " + http2Connection.connectionName, e);

                    try {
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
