/*
 * Sealed base of these frames; it passes the time to BaseFrame.
 */
package app.frames

import app.base.BaseFrame

sealed class FrameBase(
  time: Long
) : BaseFrame(time)
