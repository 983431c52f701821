/*
 * Handles a two-argument composable callback whose branch is picked by kind. Kind 0 renders the
 * route selector for the addresses sheet from the fragment's view model and arguments, and skips
 * to the group end when the composer says nothing needs to run. Any other kind returns, as a
 * string, the label of the TextClassification held in owner.
 */
package app.location.addresses;

import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.Composer;

import app.address4.AddressComposables;

import com.alvora.tbapp.features.location.list.UserAddressesBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class SheetContentLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public SheetContentLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                UserAddressesBottomSheetFragment fragment = (UserAddressesBottomSheetFragment) owner;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                KProperty<Object>[] delegates = UserAddressesBottomSheetFragment.propertyDelegates;
                // The condition and the low bit of flags go to the composer, which decides whether
                // the content must run or can be skipped.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    AddressComposables.renderRouteSelector(fragment.getViewModel(), fragment, fragment.getArgs().source, fragment.getArgs().mode, fragment.getArgs().selection, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                TextClassification classification = (TextClassification) owner;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                composer.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of failing.
                Object label = String.valueOf(classification.getLabel());
                composer.endReplaceGroup();
                return label;
            }
        }
    }
}
