/*
 * Wraps a permission-result callback and passes the grant flag on, forcing it to true on Android
 * versions below API 33.
 */
package notifications;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Build;

public final class PermissionResultCallback implements Function1 {

    public final Function1 callback;

    public PermissionResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object isGranted) {
        // Unboxing runs on every version, so a null argument throws NullPointerException even
        // where the result is then overridden.
        boolean granted = ((Boolean) isGranted).booleanValue();
        int sdkVersion = Build.VERSION.SDK_INT;
        Function1 function1 = this.callback;
        // Before API 33 there is no runtime notification permission, so it counts as granted
        if (sdkVersion < 33) {
            granted = true;
            function1.invoke(granted);
            return Unit.INSTANCE;
        } else {
            // Passes on the original boxed argument rather than the unboxed copy.
            function1.invoke(isGranted);
            return Unit.INSTANCE;
        }
    }
}
