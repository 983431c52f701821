/*
 * Puts two separate zero-argument actions in one class, with the constructor choosing the kind and
 * what fills three shared Object slots. Kind 0 asks the function reached through sheetState.d.d
 * about og_2.Expanded and, when it returns true, hands the scope and a new tc_2 for the target
 * state to if0.h_2.c. Kind 1 clears a visibility flag and then passes the chosen source to the
 * reorder view model.
 */
package app.lambdas;

import com.alvora.tbapp.features.reorder.models.PartialReorderSource;
import app.lambdas.ng_2;
import app.lambdas.og_2;
import app.lambdas.tc_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.reorder.ui.ReorderViewModel;

public final class ExpandedStateLambda implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ExpandedStateLambda(ng_2 sheetState, kotlinx.coroutines.CoroutineScope scope, ng_2 targetState) {
      this.kind = 0;
      this.first = sheetState;
      this.second = scope;
      this.third = targetState;
   }

   @Override
   public final Object invoke() {
      Object scope;
      switch (this.kind) {
         case 0:
            ng_2 sheetState = (ng_2)this.first;
            scope = this.second;
            ng_2 targetState = (ng_2)this.third;
            if (((Boolean)sheetState.d.d.invoke(og_2.Expanded)).booleanValue()) {
               if0.h_2.c((kotlinx.coroutines.CoroutineScope)scope, null, null, new tc_2(targetState, null), 3);
            }

            // Kind 0 returns TRUE whether or not the check passed.
            return Boolean.TRUE;
         default:
            ReorderViewModel viewModel = (ReorderViewModel)this.first;
            PartialReorderSource source = (PartialReorderSource)this.third;
            ((androidx.compose.runtime.MutableState)this.second).setValue(Boolean.FALSE);
            viewModel.selectReorderSource(source);
            return Unit.INSTANCE;
      }
   }

   /**
    * Puts visibleState in second and source in third, the slots kind 1 casts them back from.
    */
   public ExpandedStateLambda(ReorderViewModel viewModel, PartialReorderSource source, androidx.compose.runtime.MutableState visibleState) {
      this.kind = 1;
      this.first = viewModel;
      this.third = source;
      this.second = visibleState;
   }
}
