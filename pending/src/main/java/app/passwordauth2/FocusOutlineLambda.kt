/*
 * Tracks text-field focus and draws a focus outline. FocusChangedLambda copies each focus change
 * into a shared MutableState. FocusOutlineLambda runs as a draw callback: it builds a path from
 * the field's outline shape and another from a bottom strip, combines the two with op, and hands
 * the result and the field state to drawWithContent.
 */
package app.passwordauth2

import androidx.compose.runtime.MutableState
import app.painter.DrawScope
import focus.FocusState
import geometry.RectF2
import sdk.init.CanvasFactory
import sdk.init.DrawOutlineHelper
import sdk.init.ImageFilter
import graphics.OutlinePath
import sdk.init.OutlineShape
import app.lambdas.DrawOutlineSink
import app.lambdas.OutlineFactory
import app.lambdas.ShapeState
import app.lambdas.TextFieldState
import node.ShapeResolver
import tokens.ShapeTokens

public class FocusChangedLambda(
    private val focused: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    public override fun invoke(focusState: FocusState) {
        focused.value = focusState.isFocused
    }
}

public class FocusOutlineLambda(
    private val state: TextFieldState
) : Function1<DrawScope, Any?> {
    public override fun invoke(scope: DrawScope): Any? {
        // Gives the border thickness in pixels as density times the current border width, so
        // density 2.0 and width 1 give 2.0.
        val borderThickness: Float = scope.density * state.focusBorder.current().width
        val maskPath: OutlinePath = CanvasFactory.create()
        val outline: OutlineShape? = state.outline
        // A shape is built only when the state has no outline of its own, and it falls back to the
        // default shape token.
        DrawOutlineHelper.addOutline(maskPath,
            (outline
                ?: OutlineFactory.create(ShapeResolver.resolve(state, OutlineFactory.defaultShape) as ShapeState,
                    ShapeTokens.defaultShape)).createOutline(scope.params.size, scope.params.layoutDirection, scope))
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        val outerRect: OutlinePath = CanvasFactory.create()
        // The strip covers the full width and the bottom borderThickness of the height, so a 300
        // by 50 size with thickness 2 spans y from 48 to 50.
        ImageFilter.addRect(outerRect,
            RectF2(0.0f, Float.fromBits((scope.params.size and 0xffffffffL).toInt()) - borderThickness,
                Float.fromBits((scope.params.size shr 32).toInt()),
                Float.fromBits((scope.params.size and 0xffffffffL).toInt())))
        val outerFrame: OutlinePath = CanvasFactory.create()
        outerFrame.op(outerRect, maskPath, 1)
        // The value drawWithContent returns is passed straight back to the caller.
        return scope.drawWithContent(DrawOutlineSink(outerFrame, state))
    }
}
