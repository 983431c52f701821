/*
 * A binder interface with one call that delivers a String array.
 */
package room.invalidation;

import android.os.IInterface;

public interface InvalidationCallback extends IInterface {
    /**
     * Computed at class load by turning each '$' into '.', and written by the proxy as the
     * interface token.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void notifyInvalidated(String[] strArr);
}
