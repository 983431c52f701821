/*
 * Draws the text-field error icon, tinted with the error color, when showError is set and draws
 * nothing otherwise. The whole body is skipped when the composer reports nothing to redo.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.lambdas.IconComponents;

import res.PainterResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ErrorIconSection implements Function2 {
  public final boolean showError;

  public ErrorIconSection(boolean showError) {
    this.showError = showError;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    // Both branches open with compose.P using their own key and close with compose.J; keep each
    // pair intact when editing either branch.
    if (compose.shouldExecute((i & 3) != 2, i & 1)) {
      if (showError) {
        compose.startReplaceGroup(606965590);
        IconComponents.Icon(PainterResources.painterResource(com.alvora.tbapp.R.drawable.ic_text_field_error_alert, compose, 6), "Error", null, ColorTokens.error, compose, 3128, 4);
        compose.endReplaceGroup();
      } else {
        // The empty group keeps its own key so the runtime can tell the no-error branch from the
        // icon branch when showError flips.
        compose.startReplaceGroup(607221216);
        compose.endReplaceGroup();
      }
    } else {
      // This is reached when shouldExecute declines. For example, changed 2 gives (2 & 3) == 2
      // with bit 1 clear, and the previous output is kept.
      compose.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
