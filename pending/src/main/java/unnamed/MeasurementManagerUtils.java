/*
 * Two helpers: one wraps a constraint scope in a new ConstraintState, passes it to the composer's
 * u and returns it; the other casts an object to MeasurementManager.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

import androidx.compose.runtime.x_2;

import constraint.ConstraintScope;
import common.ConstraintState;

public final class MeasurementManagerUtils {

    public static ConstraintState createMeasurementState(ConstraintScope s, x_2 composer) {
        ConstraintState measurementState = new ConstraintState(s);
        composer.u(measurementState);

        return measurementState;
    }

    public static MeasurementManager asMeasurementManager(Object instance) {
        // A non-null object of another type throws ClassCastException, and null passes through as
        // null.
        return (MeasurementManager) instance;
    }

}
