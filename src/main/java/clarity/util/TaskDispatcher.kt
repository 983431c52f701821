package clarity.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs SDK tasks so that no failure escapes into the host app: an exception goes to onError (or
 * to the log when there is none), and onFinally runs in every case.
 */
object TaskDispatcher {
   private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
      Thread(runnable, "TaskDispatcher").apply { isDaemon = true }
   }

   /** Runs [task] on the calling thread; returns true when it finished without an exception. */
   @JvmStatic
   @JvmOverloads
   fun execute(
      task: () -> Unit,
      onError: ((Exception) -> Unit)? = null,
      onFinally: (() -> Unit)? = null,
   ): Boolean {
      return try {
         task()
         true
      } catch (exception: Exception) {
         if (onError != null) {
            onError(exception)
         } else {
            Logger2.logException(exception)
         }
         false
      } finally {
         onFinally?.invoke()
      }
   }

   /** Runs [task] as [execute] does, on the dispatcher's background thread. */
   @JvmStatic
   @JvmOverloads
   fun dispatch(
      task: () -> Unit,
      onError: ((Exception) -> Unit)? = null,
      onFinally: (() -> Unit)? = null,
   ) {
      executor.execute { execute(task, onError, onFinally) }
   }
}
