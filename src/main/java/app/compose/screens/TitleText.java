/*
 * Composable lambda that renders the stored title with a style built by regularTextStyle from 0,
 * 28, ColorTokens.primary() and the stored color.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import ralvolor.RalvoLorKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TitleText implements Function2 {
  public final String title;
  /**
   * Packed color value, passed straight through to regularTextStyle.
   */
  public final long color;

  public TitleText(String title, long color) {
    this.title = title;
    this.color = color;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    // Drawing happens only when compose.t returns true; otherwise compose.skipToGroupEnd() is called instead.
    if (compose.shouldExecute((i & 3) != 2, i & 1)) {
      // The style is rebuilt on every run that is not skipped. Nothing is remembered between
      // recompositions.
      TextStyle style = RalvoLorKt.regularTextStyle(0, 28, ColorTokens.primary(), color);
      // Only the title and style carry data. Every other Text argument is zero, null or false.
      TextComponents.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, compose, 0, 0, 131070);
    } else {
      compose.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
