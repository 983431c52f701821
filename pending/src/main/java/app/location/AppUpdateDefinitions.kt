package app.location

import android.content.Context
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.i_2
import com.google.android.play.core.appupdate.v_2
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
        // The cast runs before dispatch, so every id requires a Scope in p1.
        val scope = p1 as Scope
        when (id) {
            0 -> {
                val context = scope.get<Context>()
                // The update component is created once and shared.
                val component = synchronized(d_2::class.java) {
                    if (d_2.a == null) {
                        // Falls back to the given context when applicationContext is null.
                        d_2.a = v_2(i_2(context.applicationContext ?: context))
                    }
                    d_2.a
                }
                return component.a.zza() as b_2
            }
            else -> return GetOrResetOrderTimeUseCase(
                scope.get<OrderTimeRepository>(),
                scope.get<CoroutineDispatchers>(),
            )
        }
    }
}
