/*
 * Packs several unrelated one-argument callbacks into one class, chosen by a caseId fixed at
 * construction. captured holds whatever object the chosen case needs. Case 0 sets semantics from a
 * captured String, and cases 1 and 2 forward to OverlayPresenter.g and PreviewUriKt.b. Every other
 * case forwards a Float to a captured Function1.
 */
package app.lambdas;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.intercom.android.sdk.ui.preview.ui.PdfLoadState;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;
import kotlin.collections.CollectionsKt;

public final class DispatchLambda implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object captured;

    /**
     * The constructor takes the captured object first and the case second, the reverse of the
     * field order.
     */
    public DispatchLambda(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                String it = (String) this.captured;
                i3.c_2 annotatedString = new i3.c_2(it);
                cf0.m_2<Object>[] kPropertyArr = f3.i0_2.a;
                // The captured string is wrapped in an i3.c_2 and stored as a one-element list
                // under key f3.d0_2.B; then f3.i0_2.i is called on the receiver with 0.
                receiver.e(f3.d0_2.B, CollectionsKt.listOf(annotatedString));
                f3.i0_2.i(receiver, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppConfig appConfig = (AppConfig) obj;
                // The presenter is the captured object and the AppConfig is the argument. The
                // call's own result is returned instead of Unit.
                return OverlayPresenter.g((OverlayPresenter) this.captured, appConfig);
            case 2:
                androidx.compose.foundation.lazy.LazyListScope itemScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                // captured must be a PdfLoadState.Success here, and PreviewUriKt.b's result is
                // returned unchanged.
                return PreviewUriKt.b((PdfLoadState.Success) this.captured, itemScope);
            // Any caseId other than 0, 1 or 2 lands here, so captured must be a kotlin.jvm.functions.Function1 and the
            // argument a Float.
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.captured;
                Float value = (Float) obj;
                // Unboxing throws NullPointerException on a null argument before the callback
                // runs.
                value.floatValue();
                callback.invoke(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
