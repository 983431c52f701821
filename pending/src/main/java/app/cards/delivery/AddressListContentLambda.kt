/*
 * Runs one of three behaviours picked by variant, and casts the three captured values and the
 * argument on every call, so mismatched types throw ClassCastException. Variant 0 is built by
 * AddressListLambda and registers the delivery header and the per-address content on the scope.
 * Variant 1 returns a possibly replaced image state. The drawing branch paints at most one
 * highlight, then the text, clipping it when needed.
 */
package app.cards.delivery

import androidx.compose.runtime.MutableState
import sdk.init.f2_2
import sdk.init.x0_2
import ui.lazy.list.j0_2
import ui.a3_2
import moneycard.management.AddressCardDeliveryFragmentArgs
import n3.a0_2
import androidx.compose.ui.text.input.TextFieldValue
import p0.d2_2

/**
 * Variant 0 fills the address list, variant 1 swaps in placeholder/fallback/error painters
 * for an image state, any other variant draws a text field's highlighted text.
 */
class AddressListContentLambda constructor(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val addresses = first as List<*>
                val cardRequest = second as AddressCardDeliveryFragmentArgs
                val addressState = third as MutableState<*>
                val scope = p1 as j0_2
                val header = CardDeliveryInfoLambda(cardRequest, 0)
                // CardDeliveryInfoLambda variant 0 goes to j0_2.i before scope.f receives the
                // per-address lambdas, with addresses.size as the count; for example, three
                // addresses give 3. Both lambdas share the captured list and addressState.
                j0_2.i(scope, null, q1.j_2(true, 1031449613, header), 3)
                val size = addresses.size
                val contentType = AddressCardDeliveryScreen.ItemContentType(addresses)
                val itemContent = AddressCardDeliveryScreen.ItemContent(addresses, addressState)
                scope.f(size, null, contentType, q1.j_2(true, 2039820996, itemContent))
                return Unit
            }
            1 -> {
                val placeholder = first as j2.c_2?
                val fallback = second as j2.c_2?
                val error = third as j2.c_2?
                var state = p1 as lb.d_2.a_2
                // Only these two state subtypes change, and only when the matching painter is
                // non-null; any other state is returned as is. A new state object is built, and
                // the b_2 case keeps its original result.
                if (state is lb.d_2.a_2.c_2) {
                    if (placeholder != null) {
                        state = lb.d_2.a_2.c_2(placeholder)
                    }
                } else if (state is lb.d_2.a_2.b_2) {
                    val result = state.b
                    // A result whose c is ub.k takes the fallback painter; every other result
                    // takes the error painter.
                    if (result.c is ub.k) {
                        if (fallback != null) {
                            state = lb.d_2.a_2.b_2(fallback, result)
                        }
                    } else if (error != null) {
                        state = lb.d_2.a_2.b_2(error, result)
                    }
                }
                return state
            }
            else -> {
                val fieldState = first as d2_2
                val fieldValue = second as TextFieldValue
                val offsetMapping = third as a0_2
                val drawScope = p1 as g2.e_2
                val layoutResult = fieldState.d()
                if (layoutResult != null) {
                    val canvas = drawScope.m1().a()
                    val previewRange = (fieldState.A.value as a3_2).a
                    val deletionRange = (fieldState.B.value as a3_2).a
                    val textLayout = layoutResult.a
                    val layoutSize = textLayout.c
                    val layoutInput = textLayout.a
                    val multiParagraph = textLayout.b
                    val paint = fieldState.y
                    val highlightColor = fieldState.z
                    // Ranges are tried in priority order: preview, then deletion, then the field's
                    // selection. A range is skipped when a3_2.c reports true, and a range whose
                    // mapped ends are equal paints nothing.
                    if (!a3_2.c(previewRange)) {
                        paint.d(highlightColor)
                        // Both ends pass through offsetMapping.b before textLayout.i gets them, so
                        // a range with ends 2 and 5 uses b(2) and b(5).
                        val start = offsetMapping.b(a3_2.f(previewRange))
                        val end = offsetMapping.b(a3_2.e(previewRange))
                        if (start != end) {
                            canvas.c(textLayout.i(start, end), paint)
                        }
                    } else if (!a3_2.c(deletionRange)) {
                        // The deletion paint comes from the style color. A raw value of 16 falls
                        // back to x0_2.b, and x0_2.d of the color is scaled by 0.2, so 1.0 becomes
                        // 0.2.
                        val colorValue = layoutInput.b.b()
                        var color: x0_2? = x0_2(colorValue)
                        // 16 marks an unspecified color
                        if (colorValue == 16L) {
                            color = null
                        }
                        val textColor: Long
                        if (color != null) {
                            textColor = color.a
                        } else {
                            textColor = x0_2.b
                        }
                        paint.d(x0_2.b(x0_2.d(textColor) * 0.2f, textColor))
                        val start = offsetMapping.b(a3_2.f(deletionRange))
                        val end = offsetMapping.b(a3_2.e(deletionRange))
                        if (start != end) {
                            canvas.c(textLayout.i(start, end), paint)
                        }
                    } else if (!a3_2.c(fieldValue.b)) {
                        paint.d(highlightColor)
                        val selection = fieldValue.b
                        val start = offsetMapping.b(a3_2.f(selection))
                        val end = offsetMapping.b(a3_2.e(selection))
                        if (start != end) {
                            canvas.c(textLayout.i(start, end), paint)
                        }
                    }
                    val layoutWidth = (layoutSize shr 32).toInt().toFloat()
                    val paragraphWidth = multiParagraph.d
                    var shouldClip = true
                    // overflow type 3 draws outside the bounds without clipping
                    if (!(layoutWidth < paragraphWidth || textLayout.d()) || layoutInput.f == 3) {
                        shouldClip = false
                    }
                    if (shouldClip) {
                        // Both halves of layoutSize are turned into floats and repacked by their
                        // raw bits, upper half first. So (300 shl 32) or 40 gives d2.f_2.a the
                        // values 0L and the bits of 300f over 40f.
                        val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = d2.f_2.a(
                            0L,
                            (0xffffffffL and (layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong()) or
                                (widthBits shl 32)
                        )
                        // canvas.j() pairs with canvas.g() in the finally block, which runs even
                        // if drawing throws.
                        canvas.j()
                        canvas.n(bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    val decoration = spanStyle.m ?: t3.i_2.b
                    val shadow = spanStyle.n ?: f2_2.d
                    val drawStyle = spanStyle.p ?: g2.h_2.a
                    try {
                        val brush = foreground.e()
                        val unspecified = t3.k.a_2.a
                        // A foreground that yields a brush goes to i3.o_2.j with its a() value;
                        // otherwise it goes to i3.o_2.i with its c() value. The t3.k.a_2.a
                        // foreground gets 1.0f or x0_2.b instead.
                        if (brush != null) {
                            i3.o_2.j(
                                multiParagraph, canvas, brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            i3.o_2.i(
                                multiParagraph, canvas,
                                if (foreground !== unspecified) foreground.c() else x0_2.b,
                                shadow, decoration, drawStyle
                            )
                        }
                    } finally {
                        if (shouldClip) {
                            canvas.g()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
