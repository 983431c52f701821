package app.ui.form2;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.m5_2;
import androidx.compose.runtime.r_2;

import app.groceries.ui.ColorTokens;
import app.ui.testing.TestTags;

import c2.d0_2;
import c2.e_2;
import c2.g0_2;

import sdk.init.x0_2;

import app.lambdas.bj_2;
import app.lambdas.ld_2;
import app.lambdas.oj_2;

import ui.TextStyle;

import je0.Unit;

import m3.FontWeight;
import m3.v_2;

import n3.i0_2;

import p0.y1_2;
import p0.z1_2;

import ve0.Function1;
import ve0.Function2;

import w3.u_2;

import x1.j_2;

/**
 * Draws the address search field. Text is size 16 with a 24 line height, at regular weight 400, in
 * textPrimary, on inputBackground with three transparent colour slots. The field has a focus
 * requester, a focus callback, a keyboard action and the test tag "searchAddressTextFieldTag".
 */
public final class SearchAddressField implements Function2 {
    public final d0_2 focusRequester;
    public final Function1 onFocusChanged;
    public final e2_2 imeActionState;
    public final e2_2 textFieldValue;
    public final Function1 onValueChange;
    public final int placeholderRes;

    public SearchAddressField(d0_2 focusRequester, Function1 onFocusChanged, e2_2 imeActionState, e2_2 textFieldValue, Function1 onValueChange, int placeholderRes) {
        this.focusRequester = focusRequester;
        this.onFocusChanged = onFocusChanged;
        this.imeActionState = imeActionState;
        this.textFieldValue = textFieldValue;
        this.onValueChange = onValueChange;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else {
            // The value is read from textFieldValue on every pass. The same state object is also
            // captured by the remembered value callback further down.
            m5_2 valueState = this.textFieldValue;
            i0_2 value = (i0_2) valueState.getValue();
            long fontSize = u_2.d(16);
            long lineHeight = u_2.d(24);
            v_2 fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14));
            FontWeight fontWeight = new FontWeight(400);
            long color = ColorTokens.textPrimary;
            TextStyle textStyle = new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336);
            j_2 focusModifier = g0_2.a(j_2.a_2.a, this.focusRequester);
            Function1 focusCallback = this.onFocusChanged;
            // Remembered callbacks are rebuilt only when the values they capture change.
            boolean focusCallbackChanged = composer.O(focusCallback);
            Object rememberedFocusCallback = composer.B();
            r_2.a_2.a emptyComposerValue = r_2.a_2.a;
            // The empty-marker check covers the first pass, when nothing has been stored yet.
            if (focusCallbackChanged || rememberedFocusCallback == emptyComposerValue) {
                rememberedFocusCallback = new ForwardingLambda(focusCallback);
                composer.u(rememberedFocusCallback);
            }
            // The focus callback is layered on top of the focus requester modifier, and the test
            // tag wraps both.
            j_2 fieldModifier = TestTags.testTag(e_2.a(focusModifier, (Function1) rememberedFocusCallback), "searchAddressTextFieldTag");
            e2_2 actionState = this.imeActionState;
            boolean actionStateChanged = composer.O(actionState);
            Object rememberedAction = composer.B();
            // KeyboardActionsHandler is rebuilt whenever imeActionState changes, so the keyboard
            // action always works on the current state object.
            if (actionStateChanged || rememberedAction == emptyComposerValue) {
                rememberedAction = new KeyboardActionsHandler(actionState);
                composer.u(rememberedAction);
            }
            Function1 keyboardAction = (Function1) rememberedAction;
            y1_2 keyboardActions = new y1_2(keyboardAction, null, null, 62);
            z1_2 keyboardOptions = new z1_2(1, 7, 115);
            ld_2 textFieldDefaults = ld_2.a;
            long transparent = x0_2.k;
            bj_2 fieldColors = ld_2.d(0L, 0L, 0L, 0L, ColorTokens.inputBackground, transparent, transparent, transparent, 0L, 0L, 0L, composer, 2147469055);
            boolean valueStateChanged = composer.O(valueState);
            Function1 valueCallback = this.onValueChange;
            // Uses | rather than || so that composer.O runs for both values on every pass.
            // Short-circuiting would skip the second call whenever the first returned true. The
            // callback captures both values, so a change to either must rebuild it.
            boolean valueCallbackChanged = valueStateChanged | composer.O(valueCallback);
            Object rememberedValueCallback = composer.B();
            if (valueCallbackChanged || rememberedValueCallback == emptyComposerValue) {
                rememberedValueCallback = new androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.a_2(2, valueCallback, valueState);
                composer.u(rememberedValueCallback);
            }
            oj_2.b(value, (Function1) rememberedValueCallback, fieldModifier, false, textStyle, q1.k.b(-1316889670, new io.intercom.android.sdk.m5.home.ui.header.u_2(this.placeholderRes, 2), composer), null, keyboardOptions, keyboardActions, 1, 0, null, fieldColors, composer, 12582912);
        }
        return Unit.a;
    }
}
