package app.ui.screens;

public final class ContentRowFunction implements ve0.p_2 {
    public final q1.j_2 content;

    /**
     * The changed argument is not kept. Invoke always passes the fixed flag 7 instead.
     */
    public ContentRowFunction(q1.j_2 content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        int flags = androidx.compose.runtime.i3_2.b(7);
        ContentRowKt.contentRow(this.content, composer, flags);
        return je0.h0_2.a;
    }
}
