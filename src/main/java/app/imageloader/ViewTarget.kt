package app.imageloader

import android.view.View

/**
 * A [TargetCallbacks] that also exposes the underlying [View].
 */
interface ViewTarget<out T : View> : TargetCallbacks {

    /**
     * T is covariant, so a ViewTarget<ImageView> can be used as a ViewTarget<View>.
     */
    val view: T

}
