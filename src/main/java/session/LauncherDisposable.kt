/*
 * Unregisters the holder's launcher on dispose, and throws IllegalStateException if the holder
 * never received a launcher.
 */
package session

import androidx.compose.runtime.DisposableEffectResult

class LauncherDisposable<I>(
    private val holder: ActivityResultLauncherHolder<I>,
) : DisposableEffectResult {
    override fun dispose() {
        val launcher = checkNotNull(holder.launcher) {
            "Launcher has not been initialized"
        }
        launcher.unregister()
    }
}
