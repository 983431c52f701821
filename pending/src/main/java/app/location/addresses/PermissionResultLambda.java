/*
 * Handles a single-argument callback whose branch is picked by kind, and owner is cast to the type
 * that branch needs. Kind 0 handles a location permission result for the addresses sheet. It
 * stores the outcome on the view model and, when permission is refused, may launch a one-time
 * prompt. Any other kind builds a restyled copy of a cached text layout, adds it to the given list
 * and returns whether it did so.
 */
package app.location.addresses;

import android.app.Activity;

import androidx.lifecycle.l0_2;

import com.alvora.tbapp.features.location.list.UserAddressesBottomSheetFragment;
import com.alvora.tbapp.features.location.list.UserAddressesBottomSheetFragment.LocationPromptSuspendAction;

import ui.c3_2;
import ui.v2_2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import sdk.init.AccentColor;
import sdk.init.ColorSource;

import text.measure.TextMeasurerState;

import ui.TextLayoutInfo;

import java.util.List;

public final class PermissionResultLambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 needs a UserAddressesBottomSheetFragment owner and a Boolean
     * argument, and any other value needs a TextMeasurerState and a List.
     */
    public final int kind;
    public final Object owner;

    public PermissionResultLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                UserAddressesBottomSheetFragment fragment = (UserAddressesBottomSheetFragment) owner;
                Boolean granted = (Boolean) p1;
                KProperty<Object>[] delegates = UserAddressesBottomSheetFragment.propertyDelegates;
                if (granted) {
                    fragment.getViewModel().setLocationPermissionGranted(true);
                } else {
                    fragment.getViewModel().setLocationPermissionGranted(false);
                    Activity activity = fragment.getActivity();
                    // The prompt is launched only when an activity is attached, the system would
                    // not show a rationale for at least one of the two location permissions, and
                    // the fragment had flagged a pending request.
                    if (activity != null && (!activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION") || !activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) && fragment.locationRequested) {
                        // The flag is cleared before the launch, so another denial queues no new
                        // prompt until locationRequested is set again.
                        fragment.locationRequested = false;
                        BuildersKt.launch$default(l0_2.a(fragment), null, null, new LocationPromptSuspendAction(2, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                TextMeasurerState measurer = (TextMeasurerState) owner;
                List pairs = (List) p1;
                TextLayoutInfo styledLayout = null;
                TextLayoutInfo info = measurer.getLayoutCache().textLayout;
                if (info != null) {
                    v2_2 input = info.input;
                    ColorSource colorSource;
                    // Every field of input is carried over except the second, which c3_2.e
                    // rebuilds from measurer.style and a colour from colorSource, or
                    // AccentColor.DEFAULT when colorSource is null.
                    v2_2 styledInput = new v2_2(input.a, c3_2.e(measurer.style, (colorSource = measurer.colorSource) != null ? colorSource.getColor() : AccentColor.DEFAULT, 0L, null, null, 0L, null, 0, 0L, 16777214), input.c, input.d, input.e, input.f, input.g, input.h, input.i, input.j);
                    long size = info.size;
                    styledLayout = new TextLayoutInfo(styledInput, info.paragraphs, size);
                    pairs.add(styledLayout);
                }
                return styledLayout != null;
            }
        }
    }
}
