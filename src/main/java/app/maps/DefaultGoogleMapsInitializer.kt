/*
 * Runs the Maps SDK initialization at most once at a time and publishes its progress as Compose
 * state. A caller claims the work under a mutex by moving the state from UNINITIALIZED to
 * INITIALIZING. It then calls MapsInitializer on the main dispatcher with disk reads briefly
 * allowed. SUCCESS is set from the initializer's callback after the attribution id is registered,
 * while a non-success result code sets FAILURE.
 */
package app.maps

import com.google.maps.android.compose.internal.InitializationState
import android.content.Context
import android.os.StrictMode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException
import com.google.android.gms.maps.MapsApiSettings
import com.google.android.gms.maps.MapsInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DefaultGoogleMapsInitializer : GoogleMapsInitializer {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    internal val mutableState: MutableState<InitializationState> = mutableStateOf(InitializationState.UNINITIALIZED)
    override val state: State<InitializationState> = mutableState
    private val mutex: Mutex = Mutex()
    internal val attributionId: String = "gmp_git_androidmapscompose_v7.0.0"

    override suspend fun initialize(context: Context) {
        try {
            // Fast path: nothing to do if initialization is already running or has completed.
            if (mutableState.value == InitializationState.INITIALIZING || mutableState.value == InitializationState.SUCCESS) {
                return
            }
            mutex.withLock {
                // Re-check under the lock in case another caller got here first.
                if (mutableState.value != InitializationState.UNINITIALIZED) {
                    return
                }
                // Claiming INITIALIZING inside the lock means concurrent callers stop at the
                // re-check instead of initializing twice.
                mutableState.value = InitializationState.INITIALIZING
            }

            withContext(mainDispatcher) {
                val oldPolicy = StrictMode.getThreadPolicy()
                try {
                    // Initialization reads from disk on the main thread.
                    StrictMode.allowThreadDiskReads()
                    // The callback launches in the withContext scope, so the attribution call and
                    // the SUCCESS write run on the main dispatcher.
                    val result = MapsInitializer.initialize(context, null) {
                        launch {
                            MapsApiSettings.addInternalUsageAttributionId(context, attributionId)
                            mutableState.value = InitializationState.SUCCESS
                        }
                    }
                    if (result != ConnectionResult.SUCCESS) {
                        mutableState.value = InitializationState.FAILURE
                    }
                } finally {
                    // Restored even when initialization throws, so the relaxed policy does not
                    // carry over to other main-thread work.
                    StrictMode.setThreadPolicy(oldPolicy)
                }
            }
        } catch (e: GooglePlayServicesMissingManifestValueException) {
            // A missing manifest value is treated as permanent: FAILURE blocks every later call at
            // both state checks.
            mutableState.value = InitializationState.FAILURE
            throw e
        } catch (e: Exception) {
            // Resetting to UNINITIALIZED lets a later call pass both checks and retry;
            // cancellation lands here too, since CancellationException is an Exception.
            mutableState.value = InitializationState.UNINITIALIZED
            throw e
        }
    }
}
