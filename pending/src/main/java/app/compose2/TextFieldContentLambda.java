package app.compose2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.back.TextFieldValueState;

import app.lambdas.LaunchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.j_2;

/**
 * Runs MaskRenderer.renderSlots again with the captured text state, leading and trailing slots,
 * and launch state.
 */
public final class TextFieldContentLambda implements Function2 {

      public final TextFieldValueState textState;

      public final j_2 leadingContent;

      public final LaunchState launchState;

      public final j_2 trailingContent;

      public final int changedFlags;

      public TextFieldContentLambda(TextFieldValueState textState, j_2 leadingContent, LaunchState launchState, j_2 trailingContent, int changedFlags) {
         super();
         this.textState = textState;
         this.leadingContent = leadingContent;
         this.launchState = launchState;
         this.trailingContent = trailingContent;
         this.changedFlags = changedFlags;
      }

      @Override
      public final Object invoke(Object composerArg, Object changedArg) {
         r_2 composer = (r_2) composerArg;
         // The stored flags get bit 0 set, and changedArg is ignored. leadingContent and
         // trailingContent share a type, so swapping them would still compile.
         int changed = i3_2.b(this.changedFlags | 1);
         MaskRenderer.renderSlots(this.textState, leadingContent, launchState, trailingContent, composer, changed);
         return Unit.INSTANCE;
      }
}
