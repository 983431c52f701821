package app.imageloader

import android.graphics.drawable.Drawable

/**
 * Optional callbacks that receive a drawable; each does nothing by default.
 */
interface TargetCallbacks {

    /**
     * All three are no-ops by default, so implementers override only what they need.
     */
    fun onStart(drawable: Drawable?) {}

    fun onSuccess(drawable: Drawable?) {}

    fun onError(drawable: Drawable?) {}

}
