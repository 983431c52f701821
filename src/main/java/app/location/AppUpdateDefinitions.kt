/*
 * Resolves dependencies from the Koin scope in p1 and ignores p2; id 0 creates an update manager
 * from the scope's Context, and every other id builds GetOrResetOrderTimeUseCase.
 */
package app.location

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dispatchers.CoroutineDispatchers
import org.koin.core.scope.Scope
import orderoptions.repository.OrderTimeRepository
import orderoptions.usecases.GetOrResetOrderTimeUseCase

// Definition lambdas; id selects which one this instance runs.
class AppUpdateDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The cast runs before the id check, so every branch requires p1 to be a Scope.
        val scope = p1 as Scope
        when (id) {
            0 -> {
                val context = scope.get<Context>()
                // The update component is created once and shared.
                return AppUpdateManagerFactory.create(context)
            }
            else -> return GetOrResetOrderTimeUseCase(
                scope.get<OrderTimeRepository>(),
                scope.get<CoroutineDispatchers>(),
            )
        }
    }
}
