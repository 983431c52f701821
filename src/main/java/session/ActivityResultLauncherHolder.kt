/*
 * Mutable slot for a registered launcher; it stays null until a registration assigns it.
 */
package session

import androidx.activity.result.ActivityResultLauncher

class ActivityResultLauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null
}
