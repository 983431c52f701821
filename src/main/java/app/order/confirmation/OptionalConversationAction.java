/*
 * Returns a value chosen by index: Unit for index 0, or whatever ConversationScreenKt.x() returns
 * for any other index.
 */
package app.order.confirmation;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalConversationAction
   implements Function0 {
   // Selects which action this shared lambda class runs
   public final int index;

   public OptionalConversationAction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.index) {
         // Index 0 performs no work and just yields Unit.
         case 0:
            result = Unit.INSTANCE;
            break;
         // Every other index, including negative values, returns the result of x() unchanged.
         default:
            result = ConversationScreenKt.x();
      }

      return result;
   }
}
