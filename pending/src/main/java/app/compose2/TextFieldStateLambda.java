package app.compose2;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.lambdas.LaunchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.j_2;

/**
 * Runs MaskRenderer.renderState again with the captured launch state, mutable state and content.
 */
public final class TextFieldStateLambda implements Function2 {

    public final LaunchState launchState;

    public final e2_2 mutableState;

    public final j_2 content;

    public final int changedFlags;

    public TextFieldStateLambda(LaunchState launchState, e2_2 mutableState, j_2 content, int changedFlags) {
        this.launchState = launchState;
        this.mutableState = mutableState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // The stored flags get bit 0 set, and changedArg is ignored.
        int changed = i3_2.b(this.changedFlags | 1);
        MaskRenderer.renderState(this.launchState, this.mutableState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
