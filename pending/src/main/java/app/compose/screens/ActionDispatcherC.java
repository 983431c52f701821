/*
 * Function0 with two actions chosen by kind. Kind 0 calls a wrapped Function0, and any other kind
 * sends Confirmed to a RestaurantInfoViewModel.
 */
package app.compose.screens;

import app.groceries.menu.RestaurantInfoViewModel;

import app.restaurant.menu.RestaurantMenuEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcherC implements Function0 {
  public final int kind;
  public final Object target;

  public ActionDispatcherC(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          ((Function0) this.target).invoke();
          return Unit.INSTANCE;
        }
      default:
        ((RestaurantInfoViewModel) this.target).onEvent(RestaurantMenuEvent.Confirmed.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
