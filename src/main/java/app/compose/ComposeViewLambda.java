/*
 * Three no-argument actions share this class, selected by kind. Kind 0 passes a text field value
 * built from the empty string to a captured one-argument callback, and kind 1 passes it true. Any
 * other kind fills a captured ComposeView with the banner info content and then makes the view
 * visible.
 */
package app.compose;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;

import app.banner.BannerComposables;

import kotlin.Unit;

import app.checkout.TextFieldStates;

public final class ComposeViewLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object captured;

    public ComposeViewLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.captured).invoke(TextFieldStates.textFieldValue(""));
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function1) this.captured).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Content is set before the view is made visible.
                ComposeView composeView = (ComposeView) this.captured;
                composeView.setContent((kotlin.jvm.functions.Function2) BannerComposables.customInfoContent);
                composeView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
        }
    }
}
