/*
 * Single-method contract whose invocation yields a flow of Android Location values.
 */
package location.search

import android.location.Location
import kotlinx.coroutines.flow.Flow

fun interface LocationFlowSource {
    operator fun invoke(): Flow<Location>
}
