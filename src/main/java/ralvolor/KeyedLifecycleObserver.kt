package ralvolor

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Logs each lifecycle event of the observed owner under [name]. */
class KeyedLifecycleObserver(private val name: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("Lifecycle", "$name: ${event.name}")
    }
}
