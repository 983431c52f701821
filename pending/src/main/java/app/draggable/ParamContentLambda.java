package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;
import core.Unit;

/**
 * Calls ParamContent.render with the captured style and content. The flags passed on are always
 * i3_2.b(1), built from a constant.
 */
public final class ParamContentLambda implements functions.Function2 {
	public final lambdas.ComposableLambda style;
	public final functions.Function2 content;

	public ParamContentLambda(lambdas.ComposableLambda style, functions.Function2 content, int mask) {
		this.style = style;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).intValue();
		int changedFlags = i3_2.b(1);
		ParamContent.render(this.style, this.content, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
