package app.di

import org.koin.core.scope.Scope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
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
                val composer = p1 as Composer
                // Only changed and 3 equal to 2 passes false. For example, 2 or 6 gives false,
                // while 0 or 3 gives true.
                val changed = p2 as Int
                // Draws the location target image unless the group can be skipped
                if ((changed and 3) != 2 || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    (@Composable { Image(painterResource(R.drawable.ic_location_target), null) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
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
