package app.credentials.callbacks

import com.google.android.gms.tasks.OnFailureListener
import j5.r_2
import java.util.concurrent.Executor
import m5.f_2

// Reports a failed task to the callback on the given executor.
class FailureDispatcher(
    val executor: Executor,
    val callback: r_2,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val error = f_2(exception.message)
        // The error is built on the calling thread; only the callback runs on the executor.
        executor.execute(Runnable { callback.a(error) })
    }
}
