package app.home2;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.home.HomeNavigationActivity;
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs;
import com.alvora.tbapp.features.revieworder.model.ReviewSource;

import app.rate.ui.ReviewOrderBottomSheetComposeKt;
import app.reorder.ui.ReorderComponents;

/**
 * Composable body that shows the review sheet and the reorder dialog, each driven by its own
 * remembered flag.
 */
public final class ReviewOrderContent implements Function2 {
	public final OrderReviewArgs args;
	public final HomeNavigationActivity activity;

	public ReviewOrderContent(OrderReviewArgs orderReviewArgs, HomeNavigationActivity homeNavigationActivity) {
		this.args = orderReviewArgs;
		this.activity = homeNavigationActivity;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		r_2 composerFactory = (r_2) composer;
		int i = (Integer) flags;
		KProperty<Object>[] properties = HomeNavigationActivity.phoneExists2;
		int showReorder = 1;
		// Skips the body when the composer reports nothing changed.
		boolean shouldRun = (i & 3) != 2;
		if (composerFactory.t((i & 1), shouldRun)) {
			// Remembered slots are read in a fixed order: the reorder flag, then the review flag.
			// Swapping these read-and-store pairs would give each state the other's slot. Reorder
			// starts hidden (false) and review starts shown (true).
			Object rememberedReorderState = composerFactory.B();
			Object empty = r_2.a_2.a;
			if (rememberedReorderState == empty) {
				rememberedReorderState = a5_2.g(Boolean.FALSE);
				composerFactory.u(rememberedReorderState);
			}
			e2_2 mutableState = (e2_2) rememberedReorderState;
			Object rememberedReviewState = composerFactory.B();
			if (rememberedReviewState == empty) {
				rememberedReviewState = a5_2.g(Boolean.TRUE);
				composerFactory.u(rememberedReviewState);
			}
			e2_2 mutableState2 = (e2_2) rememberedReviewState;
			if (((Boolean) mutableState2.getValue()).booleanValue()) {
				composerFactory.P(1854214345);
				String sourceName = ReviewSource.DEEP_LINK.getSourceName();
				OrderReviewArgs orderReviewArgs = this.args;
				HomeNavigationActivity homeNavigationActivity = this.activity;
				// The reset and clear actions are rebuilt when the activity instance changes. The
				// states action is built once because it only captures the two remembered states.
				boolean changed = composerFactory.D(homeNavigationActivity);
				Object rememberedResetAction = composerFactory.B();
				if (changed || rememberedResetAction == empty) {
					rememberedResetAction = new ResetContentAction(homeNavigationActivity, mutableState2);
					composerFactory.u(rememberedResetAction);
				}
				Function0 resetAction = (Function0) rememberedResetAction;
				Object rememberedResetStates = composerFactory.B();
				if (rememberedResetStates == empty) {
					rememberedResetStates = new HomeNavigationResetStates(mutableState2, mutableState);
					composerFactory.u(rememberedResetStates);
				}
				Function0 resetStatesAction = (Function0) rememberedResetStates;
				boolean changedForClear = composerFactory.D(homeNavigationActivity);
				Object rememberedClearAction = composerFactory.B();
				if (changedForClear || rememberedClearAction == empty) {
					rememberedClearAction = new ClearDialogStateAction(homeNavigationActivity, mutableState2);
					composerFactory.u(rememberedClearAction);
				}
				ReviewOrderBottomSheetComposeKt.ReviewOrderBottomSheet(null, true, sourceName, 0.0f, orderReviewArgs, resetAction, resetStatesAction, (Function0) rememberedClearAction, composerFactory, 1573296, 9);
				composerFactory.J();
			} else {
				// Each branch opens its own keyed group, even when empty. This keeps remembered
				// values from one branch from being read by the other when the flag flips.
				int groupKey = 1854984571;
				composerFactory.P(groupKey);
				composerFactory.J();
			}
			// showReorder starts at 1 and drops to 0 only when the reorder flag is false.
			if (!((Boolean) mutableState.getValue()).booleanValue()) {
				showReorder = 0;
			}
			if (showReorder != 0) {
				composerFactory.P(1855033210);
				HomeNavigationActivity homeNavigationActivity2 = this.activity;
				boolean changedForReorder = composerFactory.D(homeNavigationActivity2);
				Object rememberedClearAltAction = composerFactory.B();
				if (changedForReorder || rememberedClearAltAction == empty) {
					rememberedClearAltAction = new ClearDialogStateAlt(homeNavigationActivity2, mutableState);
					composerFactory.u(rememberedClearAltAction);
				}
				ReorderComponents.ReorderDialog((Function0) rememberedClearAltAction, composerFactory, 0);
				composerFactory.J();
			} else {
				int groupKey = 1855218683;
				composerFactory.P(groupKey);
				composerFactory.J();
			}
		} else {
			composerFactory.H();
		}
		return Unit.INSTANCE;
	}
}
