/*
 * Draws the edit-address title bar. The title is read from titleState, and a leading icon button
 * runs a ListenerAction on the listener. A delete action icon appears only while enabledState
 * reports enabled. Tapping the icon runs a ClickAction of kind 0, which only sets
 * deleteRequestedState to true, so the request is recorded in shared state rather than handled
 * here.
 */
package editaddress;

import actions.ListenerAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.R;

import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.ComposeUiUtilsKt;

public final class DeleteButtonContent implements Function2 {
    public final AddressEditListener listener;
    public final MutableState titleState;
    public final MutableState enabledState;
    public final MutableState deleteRequestedState;

    public DeleteButtonContent(AddressEditListener listener, MutableState titleState, MutableState enabledState, MutableState deleteRequestedState) {
        this.listener = listener;
        this.titleState = titleState;
        this.enabledState = enabledState;
        this.deleteRequestedState = deleteRequestedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the composer may reuse the previous bar through skipToGroupEnd.
        // Otherwise the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String title = (String) titleState.getValue();
            AddressEditListener listener = this.listener;
            boolean listenerChanged = composer.changedInstance(listener);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The leading handler is rebuilt only on first composition or when listener is a
            // different instance. Otherwise the remembered ListenerAction is reused.
            if (listenerChanged || remembered == empty) {
                remembered = new ListenerAction(listener, 1);
                composer.updateRememberedValue(remembered);
            }
            q1.j_2 iconButton = ComposeUiUtilsKt.iconButton(12, (Function0) remembered, false);
            // When enabledState reports disabled, actionIcon is null and drawTitleBar gets no
            // delete drawable.
            Integer actionIcon = AddressProvider.isEnabled(enabledState) ? Integer.valueOf(R.drawable.ic_delete) : null;
            // This second rememberedValue reads the next remembered slot, so the two remember
            // steps must stay in this order. The ClickAction is made once because
            // deleteRequestedState is a final field.
            Object rememberedClick = composer.rememberedValue();
            if (rememberedClick == empty) {
                rememberedClick = new ClickAction(deleteRequestedState, 0);
                composer.updateRememberedValue(rememberedClick);
            }
            HeaderBarsKt.drawTitleBar(null, title, 0.0F, iconButton, null, actionIcon, (Function0) rememberedClick, composer, 1572864, 21);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
