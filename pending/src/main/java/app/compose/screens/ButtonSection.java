package app.compose.screens;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.registration.viewmodel.RegisterBaseViewModel;

import base.Unit;

import functions.Function0;
import functions.Function2;

/**
 * Calls RegisterScreen.Content with the view model and the click callback. The change argument is
 * always built from 1 through i3_2.b.
 */
public final class ButtonSection implements Function2 {
  public final RegisterBaseViewModel viewModel;
  public final Function0 onClick;

  public ButtonSection(RegisterBaseViewModel viewModel, Function0 onClick, int i) {
    this.viewModel = viewModel;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    r_2 compose = (r_2) composer;
    int i = (Integer) changed;
    int changedFlags = i3_2.b(1);
    RegisterScreen.Content(viewModel, onClick, compose, changedFlags);
    return Unit.INSTANCE;
  }
}
