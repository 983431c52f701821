/*
 * Function0 that sends BackClicked to the registration view model on every call and returns Unit.
 */
package app.compose.screens;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoArgAction implements Function0 {
  public final RegisterBaseViewModel viewModel;

  public NoArgAction(RegisterBaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Sends the shared BackClicked instance, so repeated clicks deliver the same event object.
    viewModel.onEvent(RegisterEvent.BackClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
