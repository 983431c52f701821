/*
 * Builds an AppUpdateControllerImpl on each call from two scope-resolved dependencies and the
 * Activity supplied as a parameter.
 */
package app.location

import android.app.Activity
import app.update2.AppUpdateControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActivityDefinitions : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val scope = p1 as Scope
        // The first parameter must be an Activity, or the destructuring cast fails.
        val (activity: Activity) = p2 as ParametersHolder
        return AppUpdateControllerImpl(
            scope.get(),
            scope.get(),
            activity,
        )
    }
}
