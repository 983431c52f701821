/*
 * Wraps an action so the activity's system bars are first set to AccentColor.value and only then
 * the wrapped action runs; the action's result is dropped and Unit returned.
 */
package app.jalrotec.views;

import activity.AppActivity;
import activity.BaseActivity;

import ralvolor.RalvoLorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.init.AccentColor;

public final class TintThenAction implements Function0 {
  public final BaseActivity $activity;
  public final Function0 $action;

  public TintThenAction(AppActivity activity, Function0 action) {
    this.$activity = activity;
    this.$action = action;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    long accentColor = AccentColor.value;
    RalvoLorKt.setSystemBarsColor(this.$activity, accentColor);
    this.$action.invoke();
    return Unit.INSTANCE;
  }
}
