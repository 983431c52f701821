package app.compose2;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.back.TextFieldValueState;

import app.lambdas.LaunchState;

import if0.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.j_2;

/**
 * Runs MaskRenderer.renderLaunching again with the captured text state, launch state, scope,
 * enabled flag, mutable state and content.
 */
public final class TextFieldContentLambda2 implements Function2 {

    public final TextFieldValueState textState;

    public final LaunchState launchState;

    public final h0_2 scope;

    public final boolean enabled;

    public final e2_2 mutableState;

    public final j_2 content;

    public final int changedFlags;

    public TextFieldContentLambda2(TextFieldValueState textState, LaunchState launchState, h0_2 scope, boolean enabled, e2_2 mutableState, j_2 content, int changedFlags) {
        super();
        this.textState = textState;
        this.launchState = launchState;
        this.scope = scope;
        this.enabled = enabled;
        this.mutableState = mutableState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // The stored flags get bit 0 set, and changedArg is ignored. The argument order must match
        // renderLaunching.
        int changed = i3_2.b(this.changedFlags | 1);
        MaskRenderer.renderLaunching(this.textState, launchState, scope, enabled, this.mutableState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
