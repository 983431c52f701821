package app.lambdas;

/**
 * kind decides how payload is cast. Kind 0 expects a String, kind 1 a v2.u1_2, and any other kind
 * a k9.d_2. A mismatch throws ClassCastException.
 */
public final class ActionDispatcher implements ve0.l_2 {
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
                f3.m0_2 drawScope = (f3.m0_2) value;
                i3.c_2 hi = new i3.c_2((String) payload);
                cf0.m_2<Object>[] properties = f3.i0_2.a;
                drawScope.e(f3.d0_2.B, kotlin.collections.CollectionsKt.listOf((Object) hi));
                f3.i0_2.i(drawScope, 0);
                return je0.h0_2.a;
            }
            case 1: {
                v2.u1_2 placeable = (v2.u1_2) payload;
                // The placeable is always placed at offset (0, 0).
                v2.u1_2.a_2.w((v2.u1_2.a_2) value, placeable, 0, 0);
                return je0.h0_2.a;
            }
            default: {
                k9.d_2 errorPackage = (k9.d_2) payload;
                Throwable error = (Throwable) value;
                // The received Throwable is not passed on. Null is given in its place.
                errorPackage.b.a(null);
                return je0.h0_2.a;
            }
        }
    }
}
