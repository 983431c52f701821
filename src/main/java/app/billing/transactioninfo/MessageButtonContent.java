/*
 * Draws a title bar whose text comes from the captured state and whose trailing icon button runs
 * the captured action through a DelegatingAction kept in the composer.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageButtonContent implements Function2 {
  public final Function0 $action;
  public final MutableState $text$delegate;

  public MessageButtonContent(Function0 action, MutableState textState) {
    this.$action = action;
    this.$text$delegate = textState;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer comp = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // For changed = 2 the first argument is false and the body may be skipped; for 0, 1 or 3 it is
    // true.
    if (!comp.shouldExecute((changed & 3) != 2, changed & 1)) {
      comp.skipToGroupEnd();
    } else {
      // The text is read inside this branch, so each pass hands the state's current value to
      // drawTitleBar.
      String text = (String) this.$text$delegate.getValue();
      // comp.changed runs on every pass. A new DelegatingAction is built only when it returns true or
      // the stored value equals Composer.Empty.
      boolean actionChanged = comp.changed(this.$action);
      Object remembered = comp.rememberedValue();
      if (actionChanged || remembered == Composer.Companion.getEmpty()) {
        remembered = new DelegatingAction(this.$action);
        comp.updateRememberedValue(remembered);
      }
      // Because onClick is the remembered instance, the icon button gets the same object on each
      // pass until comp.changed reports a new action.
      Function0 onClick = (Function0) remembered;
      HeaderBarsKt.drawTitleBar(null, text, 0.0f, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, onClick, true), null, null, null, comp, 0, 117);
    }
    return Unit.INSTANCE;
  }
}
