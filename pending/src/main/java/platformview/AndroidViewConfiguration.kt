/*
 * Adapts a ViewConfiguration to ViewConfigurationSource, converting each value to Long or Float on
 * every read rather than caching it. Timeouts come from static ViewConfiguration methods, while
 * distances and velocities come from the wrapped instance's scaled values.
 */
package platformview

import android.os.Build
import android.view.ViewConfiguration

internal class AndroidViewConfiguration(val viewConfiguration: ViewConfiguration) :
    ViewConfigurationSource {
    override val doubleTapTimeoutMillis: Long
        get() = ViewConfiguration.getDoubleTapTimeout().toLong()
    override val longPressTimeoutMillis: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()

    override val minimumFlingVelocity: Float
        get() = viewConfiguration.scaledMinimumFlingVelocity.toFloat()

    override val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()

    /**
     * Below API 34 no platform value is read and a fixed fallback is returned instead; Api34Impl
     * is reached only when the version check passes.
     */
    override val handwritingSlop: Float
        get() = if (Build.VERSION.SDK_INT >= 34) {
            Api34Impl.getHandwritingSlop(viewConfiguration)
        } else {
            2.0f
        }

    override val handwritingBoundsOffset: Float
        get() = if (Build.VERSION.SDK_INT >= 34) {
            Api34Impl.getHandwritingBoundsOffset(viewConfiguration)
        } else {
            16.0f
        }

    override val maximumFlingVelocity: Float
        get() = viewConfiguration.scaledMaximumFlingVelocity.toFloat()
}
