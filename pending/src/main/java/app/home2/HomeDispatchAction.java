package app.home2;

import androidx.compose.runtime.e2_2;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import cf0.m_2;

import app.compose2.c0_2;

import je0.h0_2;
import je0.p_2;

import ve0.a_2;
import ve0.l_2;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class HomeDispatchAction implements a_2 {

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

		// kind 0 reports a dismissal to the main view model, 1 returns a pair of two holder
		// values, 2 passes false to the callback, and any other value hands the state to the
		// dropdown helper. A target of the wrong type throws ClassCastException.
		switch (kind) {
			case 0:
				HomeNavigationActivity homeNavigationActivity = (HomeNavigationActivity) target;
				m_2<Object>[] properties = HomeNavigationActivity.phoneExists2;
				homeNavigationActivity.getMainViewModel().notifyDismissed();
				break;
			case 1:
				c0_2 holder = (c0_2) target;
				return new p_2<>(holder.d(), holder.h.getValue());
			case 2:
				((l_2) target).invoke(Boolean.FALSE);
				break;
			default:
				e2_2 mutableState = (e2_2) target;
				return DropDownQuestionKt.f(mutableState);
		}
		// Side-effect-only cases return the shared unit result.
		return h0_2.a;
	}
}
