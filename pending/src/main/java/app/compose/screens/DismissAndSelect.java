/*
 * Collapses the sheet and then sends SubmitClicked to the registration view model. This order
 * means the sheet is already closed by the time the view model handles the submit.
 */
package app.compose.screens;

import sheet.SheetState;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAndSelect implements Function0 {

  public final RegisterBaseViewModel viewModel;
  public final SheetState sheetState;

  public DismissAndSelect(SheetState sheetState, RegisterBaseViewModel viewModel) {
    this.viewModel = viewModel;
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke() {
    sheetState.setExpanded(false);
    viewModel.onEvent(RegisterEvent.SubmitClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
