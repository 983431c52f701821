/*
 * Declares the single entry point for setting up chat on application start.
 */
package app.chatpush

import com.alvora.tbapp.application.AlvoRaApplication

interface ChatInitializer {
    fun initialize(application: AlvoRaApplication)
}
