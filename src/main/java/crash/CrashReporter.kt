package crash

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's non-fatal error reporter: records exceptions, and keeps a session whose worker runs
 * the session's log and event tasks one at a time.
 */
class CrashReporter private constructor() {

    class Worker {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }

    /** One app run: when it started and the worker its log tasks go to. */
    class Session(val startTime: Long, val worker: Worker) {
        val logs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        val keys: MutableMap<String?, String> = java.util.Collections.synchronizedMap(mutableMapOf())
    }

    val session: Session = Session(System.currentTimeMillis(), Worker())

    /** Records a non-fatal error. */
    fun report(throwable: Throwable) {
        Log.e(TAG, "Non-fatal: ${throwable.message}", throwable)
    }

    /** Records a non-fatal error, under the name some callers use. */
    fun recordException(throwable: Throwable) {
        report(throwable)
    }

    companion object {
        private const val TAG = "CrashReporter"

        @Volatile
        private var instance: CrashReporter? = null

        @JvmStatic
        fun getInstance(): CrashReporter =
            instance ?: synchronized(this) { instance ?: CrashReporter().also { instance = it } }
    }
}
