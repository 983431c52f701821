package app.windowmode

import util.Callback2

/**
 * Lets observers follow picture-in-picture changes. A listener must be removed with the same
 * instance that was added.
 */
interface PictureInPictureModeHost {

    fun addOnPictureInPictureModeChangedListener(listener: Callback2<PictureInPictureModeState>)

    fun removeOnPictureInPictureModeChangedListener(listener: Callback2<PictureInPictureModeState>)
}
