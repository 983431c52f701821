/*
 * Re-invokes CancelledOrderScreen with the captured view model and a fixed mask of 1, returning
 * Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.orderconfirmation.OrderConfirmationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContent
   implements Function2 {
   public final OrderConfirmationViewModel viewModel;

   public ViewModelContent(OrderConfirmationViewModel viewModel, int unused) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      CancelledOrderScreenKt.CancelledOrderScreen(
         this.viewModel,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
