/*
 * Collapses the given sheet whenever a focus event arrives. The event is only cast to FocusState
 * and never read, so every focus change has the same effect.
 */
package app.compose.screens;

import sheet.SheetState;

import focus.FocusState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ClearFocusHandler implements Function1 {

  public final SheetState sheetState;

  public ClearFocusHandler(SheetState sheetState) {
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke(Object focusState) {
    FocusState state = (FocusState) focusState;
    sheetState.setExpanded(false);
    return Unit.INSTANCE;
  }
}
