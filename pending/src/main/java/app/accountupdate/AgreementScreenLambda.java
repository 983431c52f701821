/*
 * Compose content lambda that redraws the user-details update content. It captures a UiState, a
 * dh_2 value and eleven callbacks when it is built. Each invoke passes all thirteen to
 * UpdateUserDetailsScreenKt.UpdateUserDetailsContent, in the order the constructor receives them,
 * along with the current composer.
 */
package app.accountupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.dh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import update.presentation.UpdateUserDetailsUiState;

public final class AgreementScreenLambda implements Function2 {
    public final UpdateUserDetailsUiState navigator;
    public final dh_2 settings;
    public final Function2 content;
    public final Function1 onBack;
    public final Function3 bottomBar;
    public final Function2 header;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function0 onTerms;
    public final Function0 onPrivacy;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    /**
     * Each argument goes into a final field, so every later invocation renders with the same
     * captured values. The trailing int is not stored. Several callbacks share a function type, so
     * swapping two of them at a call site compiles but wires the wrong action.
     */
    public AgreementScreenLambda(UpdateUserDetailsUiState updateUserDetailsUiState, dh_2 sheetState, Function2 function2, Function1 function1, Function3 function3, Function2 function22, Function1 function12, Function1 function13, Function1 function14, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.navigator = updateUserDetailsUiState;
        this.settings = sheetState;
        this.content = function2;
        this.onBack = function1;
        this.bottomBar = function3;
        this.header = function22;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.onRetry = function14;
        this.onTerms = function0;
        this.onPrivacy = function02;
        this.onCancel = function03;
        this.onConfirm = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer. The second is only cast to Integer and never
        // read, so a non-Integer second argument fails here before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the fixed value 49 run through updateChangedFlags, not from
        // the incoming integer.
        UpdateUserDetailsScreenKt.UpdateUserDetailsContent(this.navigator, this.settings, this.content, this.onBack, this.bottomBar, this.header, this.onSelect, this.onDismiss, this.onRetry, this.onTerms, this.onPrivacy, this.onCancel, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
