/*
 * Same shape as HomeAction with a different set of bodies. Kind 0 reports a download click for the
 * normal update to the main view model, and kind 1 shows a ComposeView with
 * UpdateComposableSingletons.contentOne. Other kinds return the result of DropDownQuestionKt.a on
 * a MutableState instead of Unit.
 */
package app.home2;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import app.ui.dialog.UpdateComposableSingletons;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class HomeViewAction implements Function0 {

	public final int kind;
	public final Object target;

	public HomeViewAction(Object target, int kind) {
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
				homeNavigationActivity.getMainViewModel().onDownloadNormalUpdateClicked();
				break;
			case 1:
				ComposeView composeView = (ComposeView) target;
				// HomeAction kind 1 undoes this step, replacing the content with contentThree and
				// hiding the view.
				composeView.setContent(UpdateComposableSingletons.contentOne);
				// Content is set before the view becomes visible.
				composeView.setVisibility(View.VISIBLE);
				break;
			default:
				MutableState mutableState = (MutableState) target;
				return DropDownQuestionKt.a(mutableState);
		}
		return Unit.INSTANCE;
	}
}
