/*
 * Adapts a Function1 so its result is dropped: each call forwards the argument, cast to String, to
 * the wrapped callback and then returns Unit.
 */
package app.order.confirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCallbackWrapper
   implements Function1 {
   public final Function1 callback;

   public StringCallbackWrapper(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object itemTag) {
      // A non-String argument throws ClassCastException here, while null passes the cast and
      // reaches the callback.
      String it = (String)itemTag;
      this.callback.invoke(it);
      return Unit.INSTANCE;
   }
}
