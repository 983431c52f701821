package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls RegisterScreen.Content with the view model and the click callback. The change argument is
 * always built from 1 through updateChangedFlags.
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
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    RegisterScreenKt.Content(viewModel, onClick, compose, changedFlags);
    return Unit.INSTANCE;
  }
}
