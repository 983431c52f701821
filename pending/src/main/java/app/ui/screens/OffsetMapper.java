/*
 * Cache builder for a handle drawing. On each call it creates the handle image and a color filter
 * once, then passes cacheScope.d a DrawSelectionFunction that reuses both for every draw until the
 * cache is rebuilt.
 */
package app.ui.screens;

public final class OffsetMapper implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final kotlin.jvm.functions.Function0 isVisible;
    public final boolean mirrored;

    public OffsetMapper(long color, kotlin.jvm.functions.Function0 isVisible, boolean mirrored) {
        this.color = color;
        this.isVisible = isVisible;
        this.mirrored = mirrored;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        b2.i_2 cacheScope = (b2.i_2) scopeObject;
        // The size argument is the upper 32 bits of cacheScope.a.c() read as a float and halved.
        // An upper half of 48.0f passes 24.0f.
        e2.o1_2 handleImage = RowContentKt.createHandleImage(cacheScope, Float.intBitsToFloat((int) (cacheScope.a.c() >> 32)) / 2.0f);
        e2.k0_2 colorFilter = new e2.k0_2(this.color, 5);
        return cacheScope.d(new DrawSelectionFunction(this.isVisible, this.mirrored, handleImage, colorFilter));
    }
}
