/*
 * Draws the address search text field. It reads the current TextFieldValue from the textFieldValue
 * state, builds a style for it, and wires focus, keyboard-action and value-change callbacks into
 * oj_2.b. Each callback is stored in the composer's remembered slots and rebuilt only when
 * composer.changed reports a new input, so the field gets the same callback objects across
 * recompositions. The three remembered values are read in a fixed order, and that order must stay
 * the same on every run.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.groceries.ui.ColorTokens;
import app.ui.testing.TestTags;

import androidx.compose.ui.focus.FocusRequester;
import c2.e_2;
import c2.g0_2;

import sdk.init.x0_2;

import app.lambdas.bj_2;
import app.lambdas.ld_2;
import app.lambdas.oj_2;

import ui.TextStyle;

import kotlin.Unit;

import m3.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.input.TextFieldValue;

import p0.y1_2;
import p0.z1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w3.u_2;

import androidx.compose.ui.Modifier;

public final class SearchAddressField implements Function2 {
    public final FocusRequester focusRequester;
    public final Function1 onFocusChanged;
    public final e2_2 imeActionState;
    public final e2_2 textFieldValue;
    public final Function1 onValueChange;
    public final int placeholderRes;

    public SearchAddressField(FocusRequester focusRequester, Function1 onFocusChanged, e2_2 imeActionState, e2_2 textFieldValue, Function1 onValueChange, int placeholderRes) {
        this.focusRequester = focusRequester;
        this.onFocusChanged = onFocusChanged;
        this.imeActionState = imeActionState;
        this.textFieldValue = textFieldValue;
        this.onValueChange = onValueChange;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The state is read during composition, so the field shows the value held now; the
            // same state object is also captured by the value-change callback below.
            m5_2 valueState = this.textFieldValue;
            TextFieldValue value = (TextFieldValue) valueState.getValue();
            long fontSize = u_2.d(16);
            long lineHeight = u_2.d(24);
            FontFamily fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14));
            FontWeight fontWeight = new FontWeight(400);
            long color = ColorTokens.textPrimary;
            TextStyle textStyle = new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336);
            // The focusRequester is attached first, then the remembered focus callback, then the
            // test tag "searchAddressTextFieldTag".
            Modifier focusModifier = g0_2.a(Modifier.Companion, this.focusRequester);
            Function1 focusCallback = this.onFocusChanged;
            // Remembered callbacks are rebuilt only when the values they capture change.
            boolean focusCallbackChanged = composer.changed(focusCallback);
            // rememberedValue is read even when the callback changed, so each of the three
            // remembered slots is visited in turn on every run; skipping a read would pair later
            // callbacks with the wrong slot.
            Object rememberedFocusCallback = composer.rememberedValue();
            Object emptyComposerValue = Composer.Companion.getEmpty();
            if (focusCallbackChanged || rememberedFocusCallback == emptyComposerValue) {
                rememberedFocusCallback = new ForwardingLambda(focusCallback);
                composer.updateRememberedValue(rememberedFocusCallback);
            }
            Modifier fieldModifier = TestTags.testTag(e_2.a(focusModifier, (Function1) rememberedFocusCallback), "searchAddressTextFieldTag");
            e2_2 actionState = this.imeActionState;
            boolean actionStateChanged = composer.changed(actionState);
            Object rememberedAction = composer.rememberedValue();
            if (actionStateChanged || rememberedAction == emptyComposerValue) {
                // The handler captures the imeActionState object itself, so passing a different
                // state object yields a new handler on the next run.
                rememberedAction = new KeyboardActionsHandler(actionState);
                composer.updateRememberedValue(rememberedAction);
            }
            Function1 keyboardAction = (Function1) rememberedAction;
            y1_2 keyboardActions = new y1_2(keyboardAction, null, null, 62);
            z1_2 keyboardOptions = new z1_2(1, 7, 115);
            ld_2 textFieldDefaults = ld_2.a;
            long transparent = x0_2.k;
            // The background colour is ColorTokens.inputBackground, and x0_2.k fills three further
            // colour slots.
            bj_2 fieldColors = ld_2.d(0L, 0L, 0L, 0L, ColorTokens.inputBackground, transparent, transparent, transparent, 0L, 0L, 0L, composer, 2147469055);
            boolean valueStateChanged = composer.changed(valueState);
            Function1 valueCallback = this.onValueChange;
            // The non-short-circuit | makes both composer.changed calls run every time. With ||, a
            // true valueStateChanged would skip recording onValueChange, and the slots would fall
            // out of step.
            boolean valueCallbackChanged = valueStateChanged | composer.changed(valueCallback);
            Object rememberedValueCallback = composer.rememberedValue();
            if (valueCallbackChanged || rememberedValueCallback == emptyComposerValue) {
                rememberedValueCallback = new androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.a_2(2, valueCallback, valueState);
                composer.updateRememberedValue(rememberedValueCallback);
            }
            // The placeholder is a remembered composable lambda built from placeholderRes, and the
            // remembered value callback is the one the field calls on edits.
            oj_2.b(value, (Function1) rememberedValueCallback, fieldModifier, false, textStyle, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1316889670, true, new io.intercom.android.sdk.m5.home.ui.header.u_2(this.placeholderRes, 2), composer), null, keyboardOptions, keyboardActions, 1, 0, null, fieldColors, composer, 12582912);
        }
        return Unit.INSTANCE;
    }
}
