/*
 * Composable lambda that draws an icon title bar. The title comes from the state's title resource,
 * and the icon button runs a remembered DishChoiceCallback built from the state and the action.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import app.dish.ui.DishChoiceCallback;

import app.registration.state.RegisterUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TermsSection implements Function2 {

  public final RegisterUiState uiState;
  public final Function0 onAction;

  public TermsSection(RegisterUiState uiState, Function0 onAction) {
    this.uiState = uiState;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer compose = (Composer) composer;
    int i = (Integer) changed;
    // shouldExecute gets whether the low two change bits differ from 2, plus the lowest bit.
    // Example: changed = 2 passes false and 0.
    if (compose.shouldExecute((i & 3) != 2, i & 1)) {
      RegisterUiState state = uiState;
      Integer num = state.getTitleRes();
      // A null title resource falls back to page_register_title, so a state without its own title
      // still shows a heading.
      String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(num != null ? num.intValue() : com.alvora.tbapp.R.string.page_register_title, compose, 0);
      float dimens = 5;
      boolean invalidated = compose.changed(state);
      Function0 action = onAction;
      // Uses | so both changed calls always run. Each one reads and stores a composer slot, and
      // skipping one would shift the slot reads that follow.
      boolean changedAction = invalidated | compose.changed(action);
      // The callback is rebuilt only when the state or the action changed, or when the stored
      // value equals Composer.Companion.getEmpty(); otherwise the stored instance is reused.
      Object nextValue = compose.rememberedValue();
      if (changedAction || nextValue == Composer.Companion.getEmpty()) {
        nextValue = new DishChoiceCallback(1, state, action);
        compose.updateRememberedValue(nextValue);
      }
      HeaderBarsKt.drawIconTitleBar(null, title, dimens, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) nextValue, true), null, null, compose, 384, 49);
    } else {
      compose.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
