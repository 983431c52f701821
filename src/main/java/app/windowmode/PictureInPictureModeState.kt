/*
 * Tells listeners of PictureInPictureModeHost whether picture-in-picture mode is on.
 */
package app.windowmode

class PictureInPictureModeState(val inPictureInPictureMode: Boolean)
