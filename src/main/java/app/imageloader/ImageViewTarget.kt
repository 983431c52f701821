/*
 * Shows load-result drawables in an ImageView and keeps any animated drawable in step with a
 * lifecycle. Every load callback passes its drawable to setDrawable. Lifecycle start and stop set
 * isRunning. Both paths end in updateAnimation, so the current Animatable runs only between a
 * start and the next stop.
 */
package app.imageloader

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import target.DrawableTarget

internal class ImageViewTarget(
    val imageView: ImageView
) : ViewTarget<ImageView>, DrawableTarget, DefaultLifecycleObserver {

    /**
     * False until the first lifecycle start, so a drawable set before then stays stopped.
     */
    private var isRunning = false

    override val view: ImageView
        get() = imageView

    override fun equals(other: Any?): Boolean {
        // Targets wrapping equal image views are equal, which matches hashCode below.
        return this === other || (other is ImageViewTarget && imageView == other.imageView)
    }

    override fun hashCode(): Int = imageView.hashCode()

    override fun onStart(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onSuccess(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onError(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    override fun currentDrawable(): Drawable? {
        return imageView.drawable
    }

    private fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (isRunning) animatable.start() else animatable.stop()
    }

    /**
     * Stops the outgoing drawable's animation before it is replaced, then starts the new one only
     * if isRunning is true.
     */
    private fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }
}
