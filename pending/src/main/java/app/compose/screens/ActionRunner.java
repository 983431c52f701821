/*
 * Function0 with three actions chosen by kind. Kind 0 sends ContinueClicked to a registration view
 * model, kind 1 reads a position from a ScrollController, and other kinds set an e2_2 target to
 * false.
 */
package app.compose.screens;

import androidx.compose.runtime.e2_2;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import scroll.ScrollController;

public final class ActionRunner implements Function0 {
  public final int kind;
  public final Object target;

  public ActionRunner(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((RegisterBaseViewModel) this.target).onEvent(RegisterEvent.ContinueClicked.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        {
          ScrollController scrollController = (ScrollController) this.target;
          // Kind 1 returns a boxed int rather than Unit. While the animation is running it gives
          // maxValue's int value, otherwise currentValue().
          return scrollController.animationState.isRunning()
              ? scrollController.maxValue.getIntValue()
              : scrollController.currentValue();
        }
      default:
        ((e2_2) this.target).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }
}
