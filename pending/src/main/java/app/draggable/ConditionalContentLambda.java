/*
 * Composable lambda that looks up a value for the captured IntPair through SlotLookup.lookup and
 * passes it, together with the content, to n0_2.a.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n0_2;
import kotlin.Unit;

public final class ConditionalContentLambda implements kotlin.jvm.functions.Function2 {
	public final IntPair state;
	public final kotlin.jvm.functions.Function2 content;

	public ConditionalContentLambda(IntPair state, kotlin.jvm.functions.Function2 content) {
		this.state = state;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		int changed = ((Integer)changedArg).intValue();
		// Composes the content unless the changed flags allow skipping the group
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			// The lookup runs again on every pass that executes, so a changed IntPair mapping
			// shows up on the next such pass.
			n0_2.a(SlotLookup.lookup.a(this.state), this.content, composer, 8);
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
