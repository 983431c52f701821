/*
 * Looks up which package installed the running app, through the Context's package manager. A
 * non-null installer name is passed through FirebaseCommonRegistrar.a before it is returned, and
 * an empty string is returned when none is recorded. The static helpers are independent of that
 * lookup and share no state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import androidx.compose.runtime.x_2;

import com.google.firebase.FirebaseCommonRegistrar;

import constraint.ConstraintScope;

import lang.IntValue;

import platform.VersionComponent;

public final class InstallerPackageResolver implements VersionComponent.Extractor {
    /**
     * The new scope is handed to composer.u before it is returned.
     */
    public static ConstraintScope createScope(x_2 composer) {
        ConstraintScope scope = new ConstraintScope();
        composer.u(scope);
        return scope;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * The int is wrapped in a new IntValue, and the function's result is returned as is.
     */
    public static Object invokeWithInt(int value, Function1 function) {
        return function.invoke(new IntValue(value));
    }

    /**
     * first must not be null, because the StringBuilder(String) constructor throws
     * NullPointerException on null.
     */
    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    @Override
    public String getInstallerSource(final Context context) {
        String packageName;
        // A null installer name skips the helper call, so the caller gets the empty string
        // instead.
        if ((packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName())) != null) {
            packageName = FirebaseCommonRegistrar.a(packageName);
        }
        else {
            packageName = "";
        }
        return packageName;
    }
}
