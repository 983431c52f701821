package app.compose.screens;

import androidx.compose.runtime.r_2;

import app.groceries.ui.ColorTokens;

import app.lambdas.IconComponents;

import res.PainterResources;

import base.Unit;

import functions.Function2;

public final class ErrorIconSection implements Function2 {
  public final boolean showError;

  public ErrorIconSection(boolean showError) {
    this.showError = showError;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    r_2 compose = (r_2) composer;
    int i = (Integer) changed;
    // Both branches open with compose.P using their own key and close with compose.J; keep each
    // pair intact when editing either branch.
    if (compose.t(i & 1, (i & 3) != 2)) {
      if (showError) {
        compose.P(606965590);
        IconComponents.Icon(PainterResources.painterResource(com.alvora.tbapp.R.drawable.ic_text_field_error_alert, compose, 6), "Error", null, ColorTokens.error, compose, 3128, 4);
        compose.J();
      } else {
        compose.P(607221216);
        compose.J();
      }
    } else {
      compose.H();
    }
    return Unit.INSTANCE;
  }
}
