/*
 * Lets observers subscribe to and unsubscribe from picture-in-picture mode changes, delivered as
 * PictureInPictureModeState values.
 */
package app.windowmode

import androidx.core.util.Consumer

interface PictureInPictureModeHost {

    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeState>)

    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeState>)
}
