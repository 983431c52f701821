package app.update3

import com.google.android.play.core.install.InstallStateUpdatedListener

/** Gives the store the listener that follows a running update's install state. */
interface UpdateListenerProvider {
    fun getListener(): InstallStateUpdatedListener
}
