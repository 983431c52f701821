/*
 * Keeps the content and the caller's changed bits so a later invoke can call JalroTecInfoDialog
 * with the same content and flags derived from those bits.
 */
package app.jalrotec.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls JalroTecInfoDialog.show again with the captured content. The int passed to invoke is
 * read but unused.
 */
public final class ContentWrapper implements Function2 {
  public final Function0 $content;
  public final int $$changed;

  public ContentWrapper(Function0 content, int changed) {
    this.$content = content;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    // Example: changed 0 becomes 1 and changed 4 becomes 5 before updateChangedFlags; a value with
    // the lowest bit already set is unchanged.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    JalroTecInfoDialogKt.JalroTecInfoDialog(this.$content, composer, flags);
    return Unit.INSTANCE;
  }
}
