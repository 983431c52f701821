/*
 * Adapts a one-argument callback to the registration view model: the argument is unboxed as a
 * Boolean and sent in a PromotionsCheckedChanged event.
 */
package app.compose.screens;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanHandler implements Function1 {

  public final RegisterBaseViewModel viewModel;

  public BooleanHandler(RegisterBaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object checked) {
    // A non-Boolean argument throws ClassCastException, and null throws NullPointerException when
    // unboxed.
    boolean checkedVal = ((Boolean) checked).booleanValue();
    RegisterEvent.PromotionsCheckedChanged event = new RegisterEvent.PromotionsCheckedChanged(checkedVal);
    viewModel.onEvent(event);
    return Unit.INSTANCE;
  }
}
