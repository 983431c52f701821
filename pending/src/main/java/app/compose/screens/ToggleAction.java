/*
 * Collapses the sheet and then passes the opposite of the captured checked value to onChange, so a
 * captured true sends false.
 */
package app.compose.screens;

import sheet.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {

  public final Function1 onChange;
  public final boolean checked;
  public final SheetState sheetState;

  public ToggleAction(SheetState sheetState, Function1 onChange, boolean checked) {
    this.onChange = onChange;
    this.checked = checked;
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke() {
    sheetState.setExpanded(false);
    // The captured value is never updated, so repeated calls on one instance send the same value
    // each time.
    boolean newChecked = !checked;
    onChange.invoke(newChecked);
    return Unit.INSTANCE;
  }
}
