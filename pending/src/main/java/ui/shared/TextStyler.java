package ui.shared;

import androidx.compose.runtime.x_2;

import d3.g_2;

import app.ui.shared.p3_2;
import app.ui.shared.s3_2;

import x1.j_2;

public final class TextStyler {

    public static String formatLabel(j_2.a_2 viewModel, float onAction, x_2 changeFlags, int bridgedFlags, x_2 ctx) {
        // The s3_2.a call runs only for its effect; its result is discarded before the g_2.c
        // lookup.
        s3_2.a(changeFlags, p3_2.e(viewModel, onAction));
        return g_2.c(ctx, bridgedFlags);
    }
}
