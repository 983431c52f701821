/*
 * Loads an image from a model and lays it out through three methods that pass arguments and packed
 * change flags down the chain. RemoteImage swaps in defaults wherever its defaults bits say so,
 * wraps the model and loader in an ImageSource, and calls RemoteImageLayout. RemoteImageLayout
 * builds a request and a painter. It lays out a box inline, or, when the request's size resolver
 * is a ConstraintsResolver, hands the work to AddressPickerLambda so the box constraints reach the
 * resolver first. ImageContent draws a painter with a ContentPainterElement, taking omitted values
 * from an ImageContentScope.
 */
package app.address2

import androidx.compose.runtime.g4_2
import androidx.compose.runtime.s5_2

import app.draggable.c3_2

import sdk.init.y0_2

import app.lambdas.ih_2

import semantics.ContentDescriptionSemantics

object AddressPicker {

    /**
     * defaults marks optional arguments that fall back to their default. changed and changed1
     * carry one 3-bit slot per parameter, and these slots are moved into RemoteImageLayout's slot
     * order below.
     */
    fun RemoteImage(
        model: Any?,
        contentDescription: String?,
        imageLoader: kb.e_2,
        modifier: x1.j_2,
        loading: ((Any?, Any?, Any?, Any?) -> Any?)?,
        success: q1.j_2?,
        error: ((Any?, Any?, Any?, Any?) -> Any?)?,
        onLoading: ((Any?) -> Any?)?,
        onSuccess: ((Any?) -> Any?)?,
        onError: ((Any?) -> Any?)?,
        contentScale: v2.j_2,
        composer: androidx.compose.runtime.r_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.A(-1545157471)
        // A set bit replaces the argument: 0x20 drops loading, 0x40 success, 0x80 error, and 0x100
        // to 0x400 the three callbacks in order. For example, defaults = 0x60 keeps only error.
        val loadingContent = if ((defaults and 0x20) != 0) null else loading
        val successContent = if ((defaults and 0x40) != 0) null else success
        val errorContent = if ((defaults and 0x80) != 0) null else error
        val onLoadingCallback = if ((defaults and 0x100) != 0) null else onLoading
        val onSuccessCallback = if ((defaults and 0x200) != 0) null else onSuccess
        val onErrorCallback = if ((defaults and 0x400) != 0) null else onError
        // Bit 0x1000 replaces the caller's contentScale with v2.j_2.a_2.b.
        val scale = if ((defaults and 0x1000) != 0) v2.j_2.a_2.b else contentScale
        val source = ImageSource(model, ImageSourceDefaults.DEFAULT, imageLoader)
        // StateCallbacks is built only if at least one callback survives. With all three null, the
        // layout gets null for onState.
        val callbacks = if (onLoadingCallback != null || onSuccessCallback != null || onErrorCallback != null) {
            StateCallbacks(onLoadingCallback, onSuccessCallback, onErrorCallback)
        } else {
            null
        }
        // With no slot content at all, the shared DefaultContent.content is used. Otherwise the
        // three slots, any of which may be null, are bundled in ContentSlots.
        val content: q1.j_2 = if (loadingContent == null && successContent == null && errorContent == null) {
            DefaultContent.content
        } else {
            q1.j_2(true, 750771424, ContentSlots(loadingContent, successContent, errorContent))
        }
        // Re-pack the caller's change flags into the layout's parameter positions
        val shifted = changed shr 3
        val shifted1 = changed1 shl 12
        // shifted moves the caller's slots down one slot and shifted1 moves changed1 up four
        // slots. For example, changed = 0x1c00 lands at 0x380, and changed1 = 0x70 lands at
        // 0x70000. The source slot 0xe stays zero, so RemoteImageLayout always compares source
        // itself.
        val packed = (changed and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (0x70000 and shifted1) or
            (0x380000 and shifted1) or (0x1c00000 and shifted1) or (0xe000000 and shifted1) or
            (shifted1 and 0x70000000)
        // changed1 bits 19 to 21 go into the clipToBounds slot 0xe, and the content slot is left
        // zero. For example, changed1 = 0x300000 gives 0xc.
        val packed1 = (changed1 shr 18) and 0xe
        // DefaultTransform, the x1.d_2.a_2.e alignment, alpha 1.0, no color filter, filterQuality
        // 1 and clipping on are fixed here; RemoteImage offers no way to change them.
        RemoteImageLayout(
            source, contentDescription, modifier, ImagePainter.DefaultTransform, callbacks, x1.d_2.a_2.e, scale,
            1.0f, null, 1, true, content, composer, packed, packed1,
        )
        composer.N()
    }

    /**
     * Ten parameters own slots in changed, and clipToBounds (0xe) and content (0x70) own slots in
     * changed1. A slot the caller left zero is filled by a comparison: the lower value (2, 16, 128
     * and so on) when it returns false, the higher when it returns true.
     */
    fun RemoteImageLayout(
        source: ImageSource,
        contentDescription: String?,
        modifier: x1.j_2,
        transform: (Any?) -> Any?,
        onState: ((Any?) -> Any?)?,
        alignment: x1.d_2,
        contentScale: v2.j_2,
        alpha: Float,
        colorFilter: y0_2?,
        filterQuality: Int,
        clipToBounds: Boolean,
        content: q1.j_2,
        composer: androidx.compose.runtime.r_2,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer.j(-605638725)
        // The source comparison always runs and is ORed over whatever changed already holds.
        var dirty = (if (composerImpl.O(source)) 4 else 2) or changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.O(contentDescription)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.O(modifier)) 256 else 128)
        }
        // transform is filled only when its slot is empty, but the onState comparison is ORed in
        // even when the caller supplied that slot.
        var dirtyAll = (if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.D(transform)) 2048 else 1024) else dirty) or
            (if (composerImpl.D(onState)) 16384 else 8192)
        if ((0x70000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.O(alignment)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.O(contentScale)) 1048576 else 524288)
        }
        if ((0x1c00000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.d(alpha)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.O(colorFilter)) 67108864 else 33554432)
        }
        if ((changed and 0x70000000) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.e(filterQuality)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composerImpl.c(clipToBounds)) 4 else 2) else changed1
        if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composerImpl.D(content)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows it
        if ((0x5b6db6db and dirtyAll) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.k()) {
            composerImpl.H()
        } else {
            // rememberRequest sees only source.model and contentScale; the loader, transform,
            // onState and filterQuality go to the painter instead.
            val request = ImageRequests.rememberRequest(source.model, contentScale, composerImpl)
            val loader = source.imageLoader
            val shift6 = dirtyAll shr 6
            val shift12 = dirtyAll shr 12
            val painter = StatePainters.rememberPainter(
                request, loader, transform, onState, contentScale, filterQuality, composerImpl, 64,
            )
            val sizeResolver = request.z
            // The resolver type picks the branch. A ConstraintsResolver is served by
            // AddressPickerLambda inside g0.w_2.a; any other resolver gets the inline box below.
            val followsConstraints = sizeResolver is ConstraintsResolver
            val empty = androidx.compose.runtime.r_2.a_2.a
            if (!followsConstraints) {
                composerImpl.A(-2080018031)
                composerImpl.A(733328855)
                // Moves dirtyAll's alignment slot (bits 16 to 18) into slot 0xe. For example,
                // alignment bits 0x20000 give shift12 and 0x70 = 0x20, which shifts down to 0x4,
                // so boxFlags = 0x34.
                val boxFlags = ((((shift12 and 0x70) or ((shift6 and 0xe) or 0x180)) shr 3) and 0xe) or 0x30
                composerImpl.P(244380021)
                // Slot value 4 (as in 0x34) rebuilds the policy without calling O. Value 2 reuses
                // the stored one unless B() returned empty. Value 0 falls through to O(alignment).
                val alignmentChanged = ((boxFlags and 0xe) xor 6) > 4 && composerImpl.O(alignment) || (boxFlags and 6) == 4
                var cachedPolicy = composerImpl.B()
                // A new g0.r_2 is made only when alignment changed or B() returned empty, and is
                // then passed to u.
                if (alignmentChanged || cachedPolicy == empty) {
                    cachedPolicy = g0.r_2(alignment, true)
                    composerImpl.u(cachedPolicy)
                }
                val measurePolicy = cachedPolicy as g0.r_2
                composerImpl.Y(false)
                composerImpl.A(-1323940314)
                val hash = composerImpl.K()
                val locals = composerImpl.T()
                val factory = x2.g_2.a_2.b_4
                val skippableUpdate = q1.j_2(true, -511438721, v2.j0_2(modifier))
                composerImpl.G()
                if (composerImpl.S) {
                    composerImpl.w(factory)
                } else {
                    composerImpl.s()
                }
                s5_2.c(composerImpl, measurePolicy, x2.g_2.a_2.f_4)
                s5_2.c(composerImpl, locals, x2.g_2.a_2.e_4)
                val setHash = x2.g_2.a_2.g
                if (composerImpl.S || composerImpl.B() != hash) {
                    c3_2.a(hash, composerImpl, hash, setHash)
                }
                // content runs with a RealImageContentScope built from g0.t_2.a plus the painter
                // and display values, and dirty1 and 0x70 passes on only content's own slot.
                skippableUpdate.invoke(g4_2(composerImpl), composerImpl, 0)
                composerImpl.A(2058660585)
                content.invoke(
                    RealImageContentScope(
                        g0.t_2.a, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds,
                    ),
                    composerImpl,
                    dirty1 and 0x70,
                )
                composerImpl.Y(false)
                composerImpl.Y(true)
                composerImpl.Y(false)
                composerImpl.Y(false)
                composerImpl.Y(false)
            } else {
                composerImpl.A(-2079329304)
                // boxLambda is rebuilt on every pass from the current arguments. Its q1.j_2
                // wrapper is created only when B() returns empty; later passes keep the stored
                // wrapper and give it the new lambda through i, so g0.w_2.a receives the same
                // object.
                val boxLambda = AddressPickerLambda(
                    sizeResolver, content, painter, contentDescription, alignment, contentScale, alpha, colorFilter,
                    clipToBounds,
                )
                composerImpl.F(Integer.rotateLeft(-888190719, 1), q1.k.a)
                val cached = composerImpl.B()
                val boxContent: q1.j_2
                if (cached == empty) {
                    boxContent = q1.j_2(true, -888190719, boxLambda)
                    composerImpl.u(boxContent)
                } else {
                    boxContent = cached as q1.j_2
                    boxContent.i(boxLambda)
                }
                composerImpl.Y(false)
                // The modifier slot (dirtyAll bits 7 to 9) goes to 0xe, alignment (bits 16 to 18)
                // to 0x70, and 0xd80 is fixed. For example, modifier bits 0x100 give 0x4.
                g0.w_2.a(modifier, alignment, true, boxContent, composerImpl, (shift6 and 0xe) or 0xd80 or (shift12 and 0x70), 0)
                composerImpl.Y(false)
            }
        }
        // Built whether or not the body ran, holding the caller's original changed and changed1
        // rather than the computed dirty values.
        val restartScope = composerImpl.a0()
        if (restartScope != null) {
            restartScope.d = RemoteImageLayoutRestart(
                source, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
                filterQuality, clipToBounds, content, changed, changed1,
            )
        }
    }

    /**
     * Lays out a node with FillMeasurePolicy and draws the painter through the modifier chain.
     * Only scope and contentScale are compared. Every other slot gets a fixed low value (0xb0 or
     * 0x4b0, then 0x2000, 0x80000, 0x400000, 0x2000000), so those arguments never block the skip.
     */
    fun ImageContent(
        scope: ImageContentScope,
        modifier: x1.j_2,
        painter: j2.c_2,
        contentDescription: String?,
        alignment: x1.d_2,
        contentScale: v2.j_2,
        alpha: Float,
        colorFilter: y0_2?,
        clipToBounds: Boolean,
        composer: androidx.compose.runtime.r_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer.j(880638523)
        val dirtyScope = if ((changed and 0xe) == 0) (if (composerImpl.O(scope)) 4 else 2) or changed else changed
        var dirty = dirtyScope or 0xb0
        if ((changed and 0x1c00) == 0) {
            dirty = dirtyScope or 0x4b0
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or 0x2000
        }
        var scale = contentScale
        if ((0x70000 and changed) == 0) {
            // With defaults bit 0x10 the comparison is skipped and 65536 is written, because scale
            // will be read from scope.
            val scaleBits = if ((defaults and 0x10) == 0) {
                if (composerImpl.O(contentScale)) 131072 else 65536
            } else {
                65536
            }
            dirty = dirty or scaleBits
        }
        if ((0x380000 and changed) == 0) {
            dirty = dirty or 0x80000
        }
        if ((0x1c00000 and changed) == 0) {
            dirty = dirty or 0x400000
        }
        var usedPainter: j2.c_2
        var usedDescription: String?
        var usedAlignment: x1.d_2
        var usedFilter: y0_2?
        var usedModifier: x1.j_2
        var usedAlpha = alpha
        var usedClip = clipToBounds
        val dirtyAll = if ((0xe000000 and changed) == 0) dirty or 0x2000000 else dirty
        // 38347922 is 0x2492492, one low bit in each of nine slots. For example, a contentScale
        // comparison that writes 131072 (bit 17) leaves bit 16 clear, so the body runs.
        if ((dirtyAll and 0xb6db6db) == 38347922 && composerImpl.k()) {
            composerImpl.H()
            usedPainter = painter
            usedDescription = contentDescription
            usedAlignment = alignment
            usedFilter = colorFilter
            usedModifier = modifier
        } else {
            composerImpl.z0()
            // When bit 0 of changed is set and g0() is false, the passed arguments are used as
            // given; every other case reads from scope.
            if ((changed and 1) != 0 && !composerImpl.g0()) {
                composerImpl.H()
                usedModifier = modifier
                usedPainter = painter
                usedDescription = contentDescription
                usedAlignment = alignment
                usedFilter = colorFilter
            } else {
                // Defaults come from the enclosing content scope
                usedPainter = scope.painter
                usedDescription = scope.contentDescription
                usedAlignment = scope.alignment
                // Only contentScale checks defaults: with bit 0x10 it becomes scope.contentScale,
                // otherwise the caller's value stays. Painter, description, alignment, alpha,
                // filter and clip come from scope here whatever the bits, and the modifier becomes
                // x1.j_2.a_2.a.
                if ((defaults and 0x10) != 0) {
                    scale = scope.contentScale
                }
                usedAlpha = scope.alpha
                usedFilter = scope.colorFilter
                usedClip = scope.clipToBounds
                usedModifier = x1.j_2.a_2.a
            }
            composerImpl.Z()
            // A null description leaves the modifier as is. Otherwise the modifier and a
            // ContentDescriptionSemantics are passed to f3.v_2.b with false.
            val describedModifier = if (usedDescription != null) {
                f3.v_2.b(usedModifier, false, ContentDescriptionSemantics(usedDescription, 1))
            } else {
                usedModifier
            }
            // The chain is built in this order: description, then b2.j_2.b when clipping is on,
            // then a ContentPainterElement carrying painter, alignment, scale, alpha and filter.
            val imageModifier = (if (usedClip) b2.j_2.b(describedModifier) else describedModifier)
                .h(ContentPainterElement(usedPainter, usedAlignment, scale, usedAlpha, usedFilter))
            composerImpl.A(544976794)
            val hash = composerImpl.K()
            val materialized = x1.i_2.c(composerImpl, imageModifier)
            val locals = composerImpl.T()
            val factory: () -> Any? = x2.g_2.a_2.b_4
            composerImpl.A(1405779621)
            composerImpl.G()
            if (composerImpl.S) {
                composerImpl.w { factory.invoke() }
            } else {
                composerImpl.s()
            }
            // The node has no children to measure; the image travels in materialized, which is set
            // two lines below.
            s5_2.c(composerImpl, FillMeasurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composerImpl, locals, x2.g_2.a_2.e_4)
            s5_2.c(composerImpl, materialized, x2.g_2.a_2.d_4)
            val setHash = x2.g_2.a_2.g
            if (composerImpl.S || composerImpl.B() != hash) {
                c3_2.a(hash, composerImpl, hash, setHash)
            }
            ih_2.a(composerImpl, true, false, false)
        }
        val restartScope = composerImpl.a0()
        if (restartScope != null) {
            // Stores the resolved values, taken from scope when that branch ran, together with the
            // original changed and defaults.
            restartScope.d = ImageContentRestart(
                scope, usedModifier, usedPainter, usedDescription, usedAlignment, scale, usedAlpha, usedFilter,
                usedClip, changed, defaults,
            )
        }
    }
}
