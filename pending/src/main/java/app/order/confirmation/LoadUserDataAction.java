/*
 * On invoke, creates a GoToRestaurantListCoroutine for the captured view model. It passes that
 * coroutine, with the view model's scope, two nulls and 3, to h_2.c, then returns Unit.
 */
package app.order.confirmation;

import androidx.lifecycle.ViewModelKt;

import app.orderconfirmation.GoToRestaurantListCoroutine;
import app.orderconfirmation.OrderConfirmationViewModel;
import if0.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadUserDataAction
   implements Function0 {
   public final OrderConfirmationViewModel viewModel;

   public LoadUserDataAction(OrderConfirmationViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      OrderConfirmationViewModel viewModel = this.viewModel;
      // A new coroutine object is created on each invoke, so repeated calls do not share one.
      GoToRestaurantListCoroutine coroutine = new GoToRestaurantListCoroutine(viewModel, null);
      // viewModelScope is looked up on each call rather than stored; androidx lifecycle ties it to
      // this ViewModel and cancels it when the ViewModel is cleared.
      h_2.c(
         ViewModelKt.getViewModelScope(viewModel),
         null,
         null,
         coroutine,
         3
      );
      return Unit.INSTANCE;
   }
}
