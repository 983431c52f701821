/*
 * Scoped composable lambda that passes the captured content to ContentWrapper.wrap whenever its
 * group has to run.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import layout.SlotScope;

public final class TripleSlotContentLambda implements kotlin.jvm.functions.Function3 {
	public final kotlin.jvm.functions.Function2 content;

	public TripleSlotContentLambda(lambdas.ComposableLambda content) {
		this.content = content;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		SlotScope scope = (SlotScope)scopeArg;
		Composer composer = (Composer)composerArg;
		int changed = ((Integer)changedArg).intValue();

		// Mask 0x11 keeps bits 0 and 4, and only a result of 16 allows skipping: changed = 16 may
		// skip, while 17 or 0 executes.
		if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
			ContentWrapper.wrap(this.content, composer, 0);
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
