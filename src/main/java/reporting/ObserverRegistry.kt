package reporting

import app.callbacks3.ErrorCallbacks
import clarity.util.Logger2
import io.ErrorType2
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the error callbacks and hands every reported error to each of them. */
object ObserverRegistry {
   val observers: CopyOnWriteArrayList<ErrorCallbacks> = CopyOnWriteArrayList()

   fun register(observer: ErrorCallbacks) {
      observers.addIfAbsent(observer)
   }

   fun unregister(observer: ErrorCallbacks) {
      observers.remove(observer)
   }

   /** Logs [exception] and passes it with its [type] to every registered observer. */
   fun report(exception: Exception, type: ErrorType2) {
      Logger2.logException(exception)
      for (observer in observers) {
         observer.onFailure(exception, type)
      }
   }
}
