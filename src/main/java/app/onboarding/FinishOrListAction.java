/*
 * Three-way thunk chosen by kind. Kind 0 finishes the onboarding activity. Kind 1 returns
 * HomeHeaderKt.b applied to the wrapped Function0. Any other kind turns an object array into a
 * Compose snapshot state list.
 */
package app.onboarding;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

public final class FinishOrListAction
        implements Function0 {

    public final int kind;

    public final Object target;

    public FinishOrListAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBoardingNavigationActivity activity = (OnBoardingNavigationActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                return HomeHeaderKt.b(((Function0) target));
            default:
                // In a SnapshotStateList, later adds and removes are observable by composition.
                // The array elements go in in their original order, so an empty array gives an
                // empty list.
                SnapshotStateList snapshotStateList = new SnapshotStateList();
                snapshotStateList.addAll(ArraysKt.toList((Object[]) target));
                return snapshotStateList;
        }
    }
}
