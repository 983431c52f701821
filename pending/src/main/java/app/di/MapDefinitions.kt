package app.di

import org.koin.core.scope.Scope
import androidx.compose.runtime.r_2
import app.db.useraddress.LocationModule
import app.network2.PassThroughInterceptor
import com.alvora.tbapp.R
import location.search.LocationDependencyHolder

/**
 * The meaning of p1 depends on id: a Scope scope for 0 and a composer for 1, while the else
 * branch reads neither. The wrong kind throws ClassCastException.
 */
class MapDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return LocationDependencyHolder(scope.get<LocationModule>(LocationModule::class, null, null))
            }
            1 -> {
                val composer = p1 as r_2
                // Only changed and 3 equal to 2 passes false. For example, 2 or 6 gives false,
                // while 0 or 3 gives true.
                val changed = p2 as Int
                // Draws the location target image unless the group can be skipped
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    a0.t1_2.a(d3.d_2.a(R.drawable.ic_location_target, composer, 6), null, null, null, null,
                        0.0f, null, composer, 56, 124)
                } else {
                    composer.H()
                }
                // Unit is returned because the shared signature must return Any?.
                return Unit
            }
            else -> {
                return PassThroughInterceptor()
            }
        }
    }
}
