/*
 * Immutable key pairing a renderer index with a passthrough flag; DEFAULT is index 0 without
 * passthrough.
 */
package app.misc;

public final class RendererKey {

    public static final RendererKey DEFAULT;

    public final boolean allowPassthrough;
    public final int rendererIndex;


    public RendererKey(int rendererIndex, boolean allowPassthrough) {
        this.rendererIndex = rendererIndex;
        this.allowPassthrough = allowPassthrough;
    }


    static {
        DEFAULT = new RendererKey(0, false);
    }


    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                // Requires the exact class, so instances of any other class never compare equal.
                if (RendererKey.class == cls) {
                    RendererKey that = (RendererKey) o;
                    return this.rendererIndex == that.rendererIndex && this.allowPassthrough == that.allowPassthrough;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Shifts the index left one bit and adds the flag, so index 3 with passthrough gives 7 and
        // without gives 6.
        return (rendererIndex << 1) + (allowPassthrough ? 1 : 0);
    }
}
