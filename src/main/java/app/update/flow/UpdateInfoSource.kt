/*
 * A suspending lookup of the current update VersionState.
 */
package app.update.flow

import app.update.VersionState

internal interface UpdateInfoSource {
    suspend fun requestInfo(): VersionState
}
