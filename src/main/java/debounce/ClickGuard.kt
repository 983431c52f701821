package debounce

import android.os.Handler
import android.os.Looper

/** Shared by a screen's click listeners: a tap clears [enabled], and [ClickGuardReset] sets it again later on [handler]. */
class ClickGuard {
    @JvmField var enabled: Boolean = true
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
}
