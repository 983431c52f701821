/*
 * Bundles three home-screen actions behind one Function0. Kind 0 reports a dismissed normal update
 * to the main view model, kind 1 swaps a ComposeView's content to
 * UpdateComposableSingletons.contentThree and hides it, and any other kind invokes target as a
 * Function0. Every path returns Unit.
 */
package app.home2;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import app.ui.dialog.UpdateComposableSingletons;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class HomeAction implements Function0 {

	public final int kind;
	public final Object target;

	public HomeAction(Object target, int kind) {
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
				homeNavigationActivity.getMainViewModel().onDismissNormalUpdateClicked();
				break;
			case 1:
				ComposeView composeView = (ComposeView) target;
				// Content is swapped before the view is hidden, mirroring HomeViewAction kind 1,
				// which sets content before showing the view.
				composeView.setContent(UpdateComposableSingletons.contentThree);
				composeView.setVisibility(View.GONE);
				break;
			default:
				((Function0) target).invoke();
				break;
		}
		return Unit.INSTANCE;
	}
}
