/*
 * Function1 whose branch is fixed by kind at construction. Kind 0 treats the argument as a
 * semantics receiver and the payload as a String. Kind 1 treats the payload as a Placeable and the
 * argument as a placement scope. Any other kind casts the payload to k9.d_2 and the argument to
 * Throwable. Every branch returns Unit, so callers get no result back.
 */
package app.lambdas;

public final class ActionDispatcher implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object payload;

    public ActionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver drawScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) value;
                i3.c_2 hi = new i3.c_2((String) payload);
                cf0.m_2<Object>[] properties = f3.i0_2.a;
                // The String is first wrapped in i3.c_2 and then put in a one-element list, so
                // this property always receives exactly one entry.
                drawScope.e(f3.d0_2.B, kotlin.collections.CollectionsKt.listOf((Object) hi));
                f3.i0_2.i(drawScope, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) payload;
                v2.u1_2.a_2.w((androidx.compose.ui.layout.Placeable.PlacementScope) value, placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                k9.d_2 errorPackage = (k9.d_2) payload;
                Throwable error = (Throwable) value;
                // Only null is passed on here; the cast Throwable does not reach this call.
                errorPackage.b.a(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
