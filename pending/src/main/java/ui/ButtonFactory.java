/*
 * Two-argument callback whose kind picks its role: kind 0 reads the value out of a BaselineShift,
 * and any other kind is a composable body that draws a padded, full-size box with a colored,
 * rounded background.
 */
package ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import drawing.Backgrounds;

import kotlin.jvm.functions.Function2;

import layouts.Boxes;
import app.ui.shared.Padding;
import layouts.SizeModifiers;

import modifiers.Modifier;

import saveable.Validator;

import ui.shape.RoundedCornerShapes;

import style.BaselineShift;

import app.groceries.ui.ColorTokens;

public final class ButtonFactory implements Function2 {

    public final int kind;

    public ButtonFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The Validator context is not used here; the cast only requires first to be a
                // Validator or null.
                Validator context = (Validator) first;
                BaselineShift it = (BaselineShift) second;
                return it.value;
            }
            default: {
                Composer restartableFunction = (Composer) first;
                int changed = (Integer) second;
                // The body runs only when shouldExecute allows it, given the low two bits of
                // changed; otherwise skipToGroupEnd keeps the composer's groups balanced.
                if (restartableFunction.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier padded = Padding.padding(SizeModifiers.FILL, 12, 0.0F, 0.0F, 0.0F, 14);
                    long color = ColorTokens.backgroundColor;
                    float radius = 4;
                    // The radius goes into the first and fourth corner arguments and zero into the
                    // middle two.
                    Boxes.box(Backgrounds.background(padded, color, RoundedCornerShapes.rounded(radius, 0.0F, 0.0F, radius, 6)),
                            restartableFunction, 0);
                } else {
                    restartableFunction.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
