package app.compose;

import androidx.compose.ui.platform.ComposeView;

import app.banner.BannerComposables;

import je0.h0_2;

import n3.i0_2;

public final class ComposeViewLambda implements ve0.a_2 {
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
                ((ve0.l_2) this.captured).invoke(new i0_2("", 0L, 6));
                return h0_2.a;
            case 1:
                ((ve0.l_2) this.captured).invoke(Boolean.TRUE);
                return h0_2.a;
            default:
                // Content is set before the view is made visible; 0 is View.VISIBLE.
                ComposeView composeView = (ComposeView) this.captured;
                composeView.setContent(BannerComposables.customInfoContent);
                composeView.setVisibility(0);
                return h0_2.a;
        }
    }
}
