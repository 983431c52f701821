/*
 * Dispatches on kind, and unlike the sibling actions its return value depends on kind. Kind 0
 * reports a dismissed failed update and returns Unit, 1 returns a Pair, 2 calls a Function1 with
 * false and returns Unit, and other kinds return what DropDownQuestionKt.f gives. Callers must
 * cast the result to match the kind they built.
 */
package app.home2;

import kotlin.Pair;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.AnchoredDraggableState;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;


/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class HomeDispatchAction implements Function0 {

	public final int kind;
	public final Object target;

	public HomeDispatchAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;

		switch (kind) {
			case 0:
				HomeNavigationActivity homeNavigationActivity = (HomeNavigationActivity) target;
				homeNavigationActivity.getMainViewModel().onDismissFailedNormalUpdateClicked();
				break;
			case 1:
				AnchoredDraggableState holder = (AnchoredDraggableState) target;
				// Anchors and target value are read at invoke time, so the pair reflects the
				// draggable state at that moment, not at construction.
				return new Pair<>(holder.getAnchors(), holder.getTargetValue());
			case 2:
				((Function1) target).invoke(Boolean.FALSE);
				break;
			default:
				MutableState mutableState = (MutableState) target;
				return DropDownQuestionKt.f(mutableState);
		}
		return Unit.INSTANCE;
	}
}
