/*
 * Composes the order review flow for a deep-linked review. Two boolean states are remembered:
 * review, starting true, keeps ReviewOrderBottomSheet on screen, and reorder, starting false,
 * controls ReviewSubmittedDialog. The sheet gets the args, the DEEP_LINK source name and three
 * remembered callbacks, which receive the activity and one or both states.
 */
package app.home2;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.home.HomeNavigationActivity;
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs;
import com.alvora.tbapp.features.revieworder.model.ReviewSource;

import app.rate.ui.ReviewOrderBottomSheetComposeKt;
import app.reorder.ui.ReorderComponentsKt;

public final class ReviewOrderContent implements Function2 {
	public final OrderReviewArgs args;
	public final HomeNavigationActivity activity;

	public ReviewOrderContent(OrderReviewArgs orderReviewArgs, HomeNavigationActivity homeNavigationActivity) {
		this.args = orderReviewArgs;
		this.activity = homeNavigationActivity;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer composerFactory = (Composer) composer;
		int i = (Integer) flags;
		int showReorder = 1;
		// Skips the body when the composer reports nothing changed.
		boolean shouldRun = (i & 3) != 2;
		if (composerFactory.shouldExecute(shouldRun, (i & 1))) {
			// The reorder state is remembered before the review state, and rememberedValue hands
			// out slots by position, so swapping these two blocks would swap the stored states
			// between the first pass and later ones.
			Object rememberedReorderState = composerFactory.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (rememberedReorderState == empty) {
				rememberedReorderState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composerFactory.updateRememberedValue(rememberedReorderState);
			}
			MutableState mutableState = (MutableState) rememberedReorderState;
			Object rememberedReviewState = composerFactory.rememberedValue();
			if (rememberedReviewState == empty) {
				rememberedReviewState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
				composerFactory.updateRememberedValue(rememberedReviewState);
			}
			MutableState mutableState2 = (MutableState) rememberedReviewState;
			// Reading the state here makes a later change recompose this content and switch to the
			// other group.
			if (((Boolean) mutableState2.getValue()).booleanValue()) {
				// Each branch uses its own group key, with an empty group in the else case, so the
				// composer treats sheet and no sheet as different content instead of reusing
				// slots.
				composerFactory.startReplaceGroup(1854214345);
				String sourceName = ReviewSource.DEEP_LINK.getSourceName();
				OrderReviewArgs orderReviewArgs = this.args;
				HomeNavigationActivity homeNavigationActivity = this.activity;
				boolean changed = composerFactory.changedInstance(homeNavigationActivity);
				Object rememberedResetAction = composerFactory.rememberedValue();
				if (changed || rememberedResetAction == empty) {
					rememberedResetAction = new ResetContentAction(homeNavigationActivity, mutableState2);
					composerFactory.updateRememberedValue(rememberedResetAction);
				}
				Function0 resetAction = (Function0) rememberedResetAction;
				Object rememberedResetStates = composerFactory.rememberedValue();
				// HomeNavigationResetStates holds only the two remembered states, which stay the
				// same objects, so it is built once with no changed check.
				if (rememberedResetStates == empty) {
					rememberedResetStates = new HomeNavigationResetStates(mutableState2, mutableState);
					composerFactory.updateRememberedValue(rememberedResetStates);
				}
				Function0 resetStatesAction = (Function0) rememberedResetStates;
				// The activity is checked again for the third callback because each remembered
				// slot has its own guard; reusing the earlier result would change the number of
				// checks the composer sees.
				boolean changedForClear = composerFactory.changedInstance(homeNavigationActivity);
				Object rememberedClearAction = composerFactory.rememberedValue();
				if (changedForClear || rememberedClearAction == empty) {
					rememberedClearAction = new ClearDialogStateAction(homeNavigationActivity, mutableState2);
					composerFactory.updateRememberedValue(rememberedClearAction);
				}
				ReviewOrderBottomSheetComposeKt.ReviewOrderBottomSheet(null, true, sourceName, 0.0f, orderReviewArgs, resetAction, resetStatesAction, (Function0) rememberedClearAction, composerFactory, 1573296, 9);
				composerFactory.endReplaceGroup();
			} else {
				int groupKey = 1854984571;
				composerFactory.startReplaceGroup(groupKey);
				composerFactory.endReplaceGroup();
			}
			// The two states are read independently, so the sheet and the dialog can both be
			// composed in the same pass; with reorder false, showReorder becomes 0 and only an
			// empty group is emitted.
			if (!((Boolean) mutableState.getValue()).booleanValue()) {
				showReorder = 0;
			}
			if (showReorder != 0) {
				composerFactory.startReplaceGroup(1855033210);
				HomeNavigationActivity homeNavigationActivity2 = this.activity;
				boolean changedForReorder = composerFactory.changedInstance(homeNavigationActivity2);
				Object rememberedClearAltAction = composerFactory.rememberedValue();
				if (changedForReorder || rememberedClearAltAction == empty) {
					rememberedClearAltAction = new ClearDialogStateAlt(homeNavigationActivity2, mutableState);
					composerFactory.updateRememberedValue(rememberedClearAltAction);
				}
				ReorderComponentsKt.ReviewSubmittedDialog((Function0) rememberedClearAltAction, composerFactory, 0);
				composerFactory.endReplaceGroup();
			} else {
				int groupKey = 1855218683;
				composerFactory.startReplaceGroup(groupKey);
				composerFactory.endReplaceGroup();
			}
		} else {
			composerFactory.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
