package sdk

import android.app.Application

/**
 * Entry point of the screen-recording SDK as the app calls it. The SDK's core is not part of the
 * app, so starting it only keeps the project id it was started with.
 */
object AddressProvider {

    @Volatile
    var projectId: String? = null
        private set

    fun initialize(application: Application, projectId: String) {
        this.projectId = projectId
    }
}
