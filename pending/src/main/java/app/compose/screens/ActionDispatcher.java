/*
 * Wraps one of three no-argument actions as a Kotlin Function0. The kind code given at
 * construction picks the action, and invoke casts target to the type that kind needs and returns
 * Unit.
 */
package app.compose.screens;

import app.groceries.menu.RestaurantInfoViewModel;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

import app.restaurant.menu.RestaurantMenuEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
  public final int kind;
  public final Object target;

  public ActionDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Kind 0 needs a RegisterBaseViewModel and kind 1 a Function0. Any other kind needs a
    // RestaurantInfoViewModel. A target of another type throws ClassCastException at the cast.
    switch (kind) {
      case 0:
        ((RegisterBaseViewModel) this.target).onEvent(RegisterEvent.ScreenLoaded.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        {
          ((Function0) this.target).invoke();
          return Unit.INSTANCE;
        }
      default:
        ((RestaurantInfoViewModel) this.target).onEvent(RestaurantMenuEvent.Dismissed.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
