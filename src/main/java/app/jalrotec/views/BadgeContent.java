/*
 * Calls JalroTecErrorDialog again with the captured content; the flags always come from
 * updateChangedFlags(7), because the constructor's int is not stored and the int given to invoke
 * is not passed on.
 */
package app.jalrotec.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
  public final Function0 $content;

  public BadgeContent(Function0 content, int changed) {
    this.$content = content;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
    JalroTecErrorDialogKt.JalroTecErrorDialog(this.$content, composer, flags);
    return Unit.INSTANCE;
  }
}
