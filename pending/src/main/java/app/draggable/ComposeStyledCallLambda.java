/*
 * Recomposition entry that calls StyledCallContent.render again with the style, width, stroke
 * width, color and flags captured at construction.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeStyledCallLambda implements kotlin.jvm.functions.Function2 {
	public final ui.Modifier2 style;
	public final long width;
	public final float strokeWidth;
	public final long color;
	public final int flags;

	public ComposeStyledCallLambda(ui.Modifier2 style, long width, float strokeWidth, long color, int flags, int mask) {
		this.style = style;
		this.width = width;
		this.strokeWidth = strokeWidth;
		this.color = color;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).intValue();
		// The flags passed on are always derived from the constant 391, whatever changedArg holds.
		// The captured flags travel separately, in the argument just before them.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
		StyledCallContent.render(this.style, this.width, this.strokeWidth, this.color, composer, this.flags, changedFlags);
		return Unit.INSTANCE;
	}
}
