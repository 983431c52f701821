/*
 * Runs one of two no-argument actions, chosen by index, using two untyped captured values. With
 * index 0, it casts scope to String, passes it to controller cast as Function1, and returns Unit.
 * With any other index, it returns a Boolean that tells whether controller was ready, and so
 * whether work was handed to h_2.c.
 */
package app.order.confirmation;

import control.Controller;
import control.ControllerCoroutine;
import if0.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunner
   implements Function0 {
   // Selects which action this shared lambda class runs
   public final int index;
   /**
    * Cast to Function1 when index is 0 and to Controller otherwise, so its runtime type must match
    * the index it was built with.
    */
   public final Object controller;
   public final Object scope;

   public ActionRunner(int index, Object controller, Object scope) {
      this.index = index;
      this.controller = controller;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      Object result;
      boolean handled;
      switch (this.index) {
         // The String is passed straight through; a null scope reaches the callback as null.
         case 0:
            ((Function1)this.controller).invoke((String)this.scope);
            result = Unit.INSTANCE;
            break;
         default:
            Controller controller = (Controller)this.controller;
            CoroutineScope scope = (CoroutineScope)this.scope;
            // When the controller is not ready, nothing is started and false is returned, so
            // callers can tell the action was skipped.
            if (controller.isReady()) {
               h_2.c(
                  scope,
                  null,
                  null,
                  new ControllerCoroutine(controller, null),
                  3
               );
               handled = true;
            } else {
               handled = false;
            }

            // On this path the result is a boxed Boolean rather than Unit.
            result = handled;
      }

      return result;
   }
}
