/*
 * Contract for one setup step that receives the application object.
 */
package app.startup

import com.alvora.tbapp.application.AlvoRaApplication

interface ApplicationInitializer {
    fun initialize(application: AlvoRaApplication)
}
