/*
 * Runs one of two zero-argument actions, picked by the kind fixed at construction.
 */
package app.lambdas;

import app.lambdas.t8_2;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import kotlin.jvm.functions.Function0;

public final class ClickableRowLambda implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ClickableRowLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kind 0 expects a t8_2 in first, does not read second, and returns Boolean.TRUE after
         // running it.
         case 0:
            ((t8_2)this.first).invoke();
            return Boolean.TRUE;
         // Any other kind passes first and second to ClickableMessageRowKt.b and returns its
         // result.
         default:
            return ClickableMessageRowKt.b((y2.u1_2)this.first, (Part)this.second);
      }
   }
}
