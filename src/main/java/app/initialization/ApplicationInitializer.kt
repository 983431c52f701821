/*
 * Contract for startup code that receives the application instance to initialize.
 */
package app.initialization

import com.alvora.tbapp.application.AlvoRaApplication

interface ApplicationInitializer {
    fun initialize(application: AlvoRaApplication)
}
