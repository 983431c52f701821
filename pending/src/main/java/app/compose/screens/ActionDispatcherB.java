/*
 * Function0 with two actions chosen by kind. Kind 0 sends ResumeRequested to a registration view
 * model, and every other kind hides a ClosedRestaurantSheet by setting its state to
 * OrderScreenState.Hidden.
 */
package app.compose.screens;

import app.groceries.ui.ClosedRestaurantSheet;
import app.groceries.ui.OrderScreenState;

import app.registration.viewmodel.RegisterBaseViewModel;

import app.registration.state.RegisterEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcherB implements Function0 {
  public final int kind;
  public final Object target;

  public ActionDispatcherB(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((RegisterBaseViewModel) this.target).onEvent(RegisterEvent.ResumeRequested.INSTANCE);
        return Unit.INSTANCE;
      default:
        ((ClosedRestaurantSheet) this.target).state.setValue(OrderScreenState.Hidden.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
