package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Calls ParamContent.render with the captured style and content. The flags passed on are always
 * RecomposeScopeImplKt.updateChangedFlags(1), built from a constant.
 */
public final class ParamContentLambda implements kotlin.jvm.functions.Function2 {
	public final lambdas.ComposableLambda style;
	public final kotlin.jvm.functions.Function2 content;

	public ParamContentLambda(lambdas.ComposableLambda style, kotlin.jvm.functions.Function2 content, int mask) {
		this.style = style;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).intValue();
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		ParamContent.render(this.style, this.content, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
