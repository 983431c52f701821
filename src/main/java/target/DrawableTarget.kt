package target

import android.graphics.drawable.Drawable

/** A target that can report the drawable it currently shows (app.imageloader.ImageViewTarget). */
interface DrawableTarget {
    fun currentDrawable(): Drawable?
}
