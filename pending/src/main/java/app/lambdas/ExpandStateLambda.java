/*
 * Runs one of two zero-argument actions, picked by kind. kind 0 tests a sheet state against
 * og_2.PartiallyExpanded and may launch a uc_2 coroutine in the captured scope. Any other kind
 * passes second to the Function1 held in first.
 */
package app.lambdas;

import app.about.BelneVikItem;
import app.lambdas.ng_2;
import app.lambdas.og_2;
import app.lambdas.uc_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandStateLambda implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ExpandStateLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object scope;
      switch (this.kind) {
         case 0:
            ng_2 sheetState = (ng_2)this.first;
            scope = this.second;
            // The launch happens only when the check against og_2.PartiallyExpanded returns true.
            // TRUE is returned either way.
            if (((Boolean)sheetState.d.d.invoke(og_2.PartiallyExpanded)).booleanValue()) {
               if0.h_2.c((kotlinx.coroutines.CoroutineScope)scope, null, null, new uc_2(sheetState, null), 3);
            }

            return Boolean.TRUE;
         default:
            ((Function1)this.first).invoke((BelneVikItem)this.second);
            return Unit.INSTANCE;
      }
   }
}
