/*
 * Builds six composable lambdas once, as fields of a singleton object. Each is wrapped in j_2 with
 * a false flag and its own integer key. Four of them share one body. It tests the changed bits
 * through composer.t, then calls composer.G, writes a measure policy, local map, key hash and
 * modifier through s5_2, draws ic_dish_placeholder_small with t1_2.a and finishes with composer.v.
 * The other two fold a scope bit into changed and hand their e0_2 scope to b0_2.c. When the bit
 * test fails, every lambda calls composer.H and draws nothing.
 */
package app.menu.category

import app.compose.lambdas.t1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import androidx.compose.runtime.x2_2
import com.alvora.tbapp.R
import app.ui.shared.k0_2
import app.ui.shared.n_2
import app.ui.shared.p3_2
import kotlin.jvm.internal.t_2
import app.address2.b0_2
import app.address2.e0_2
import q1.j_2
import v2.w0_2

/**
 * Kotlin creates this object, and with it all six j_2 values, on first access; each later read of
 * a field returns that same instance.
 */
object ComposableSingletons {
    /**
     * The body receives the e0_2 scope, a state value, the composer and the changed bit mask.
     * composer.t gets bit 0 of changed and whether changed masked with 0x81 differs from 128. For
     * changed = 0x80 the mask gives 128, so false is passed; for changed = 0x81 it gives 129, so
     * true is passed.
     */
    val dishPlaceholderLambda: j_2 =
        j_2(
            false,
            429905598,
            { scope: e0_2, state: lb.d_2.a_2.c_2, composer: r_2, changed: Int ->
                if (composer.t(changed and 1, (changed and 0x81) != 128)) {
                    // Every value that the s5_2 calls write is gathered before composer.G runs:
                    // the p3_2.c modifier, a measure policy from n_2.d, a hash of composer.n(),
                    // the composer.q() map and a modifier that x1.i_2.c derives from fillModifier.
                    val fillModifier: k0_2 =
                        p3_2.c
                    val measurePolicy: w0_2 = n_2.d(
                        x1.d_2.a_2.e,
                        false
                    )
                    val compositeKeyHash: Int = composer.n().hashCode()
                    val localMap: x2_2 = composer.q()
                    val modifier: x1.j_2 = x1.i_2.c(
                        composer,
                        fillModifier
                    )
                    val factory: x2.f0_2.a =
                        x2.g_2.a_2.b_4
                    // When composer.l() returns null, the lambda calls t_2.c() and then throws
                    // NullPointerException, so composer.G and every later step is skipped.
                    if (composer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    // After composer.G, composer.h() picks the path: composer.w receives the
                    // factory when it is true, otherwise composer.s is called, and exactly one of
                    // them runs before the s5_2 writes.
                    composer.G()
                    if (composer.h()) {
                        composer.w(factory)
                    } else {
                        composer.s()
                    }
                    // The five s5_2 calls pair each value, or none for s5_2.b, with one x2.g_2.a_2
                    // member, in the order measure policy, local map, key hash, s5_2.b, modifier;
                    // they sit between composer.G and the drawing call.
                    s5_2.c(
                        composer,
                        measurePolicy,
                        x2.g_2.a_2.f_4
                    )
                    s5_2.c(
                        composer,
                        localMap,
                        x2.g_2.a_2.e_4
                    )
                    s5_2.a(
                        composer,
                        compositeKeyHash,
                        x2.g_2.a_2.g
                    )
                    s5_2.b(
                        composer,
                        x2.g_2.a_2.h
                    )
                    s5_2.c(
                        composer,
                        modifier,
                        x2.g_2.a_2.d_4
                    )
                    // t1_2.a draws the drawable loaded by d3.d_2.a, with v2.j_2.a_2.b and 0.0f as
                    // its fifth and sixth arguments and null in the other optional slots.
                    t1_2.a(
                        d3.d_2.a(
                            R.drawable.ic_dish_placeholder_small,
                            composer,
                            6
                        ),
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        composer,
                        24632,
                        108
                    )
                    // composer.v is the last call of the passing branch and matches the composer.G
                    // call above.
                    composer.v()
                } else {
                    // Reached only when composer.t returns false; composer.H is the only call
                    // made.
                    composer.H()
                }
            }
        )
    /**
     * Builds no container of its own; it only passes its scope on to b0_2.c after adjusting the
     * changed bits.
     */
    val asyncImageLambda: j_2 =
        j_2(
            false,
            580559268,
            { scope: e0_2, state: lb.d_2.a_2.d_3, composer: r_2, changed: Int ->
                var dirty: Int = changed
                // Bits 1 and 2 are filled in only when both are clear. With changed = 0x80 and
                // composer.O(scope) false, dirty becomes 0x82; with O true it becomes 0x84.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.O(scope)) 4 else 2
                }
                // 0x83 keeps bits 0, 1 and 7. Continuing the example, 0x82 masks to 130, so false
                // is passed; 0x84 masks to 128, so true is passed.
                if (composer.t(dirty and 1, (dirty and 0x83) != 130)) {
                    // The flags argument keeps only bits 1 to 3 of dirty and sets bits 16 and 17,
                    // so dirty 0x84 becomes 0x30004. The scope goes first, and v2.j_2.a_2.b, 0.0f
                    // and false fill the fixed slots.
                    b0_2.c(
                        scope,
                        null,
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        false,
                        composer,
                        (dirty and 0xe) or 0x30000,
                        239
                    )
                } else {
                    // With composer.t false, b0_2.c is not called.
                    composer.H()
                }
            }
        )
    /**
     * Same steps as dishPlaceholderLambda, with a different j_2 key and an lb.d_2.a_2.b_2 state;
     * it draws the same ic_dish_placeholder_small drawable.
     */
    val dishPlaceholderSmallLambda: j_2 =
        j_2(
            false,
            -61132344,
            { scope: e0_2, state: lb.d_2.a_2.b_2, composer: r_2, changed: Int ->
                if (composer.t(changed and 1, (changed and 0x81) != 128)) {
                    val fillModifier: k0_2 =
                        p3_2.c
                    val measurePolicy: w0_2 = n_2.d(
                        x1.d_2.a_2.e,
                        false
                    )
                    val compositeKeyHash: Int = composer.n().hashCode()
                    val localMap: x2_2 = composer.q()
                    val modifier: x1.j_2 = x1.i_2.c(
                        composer,
                        fillModifier
                    )
                    val factory: x2.f0_2.a =
                        x2.g_2.a_2.b_4
                    // Same guard as above: a null composer.l() ends the call with
                    // NullPointerException before composer.G opens anything.
                    if (composer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    // The open call, the w-or-s branch and the five s5_2 writes keep the same
                    // order as in dishPlaceholderLambda.
                    composer.G()
                    if (composer.h()) {
                        composer.w(factory)
                    } else {
                        composer.s()
                    }
                    s5_2.c(
                        composer,
                        measurePolicy,
                        x2.g_2.a_2.f_4
                    )
                    s5_2.c(
                        composer,
                        localMap,
                        x2.g_2.a_2.e_4
                    )
                    s5_2.a(
                        composer,
                        compositeKeyHash,
                        x2.g_2.a_2.g
                    )
                    s5_2.b(
                        composer,
                        x2.g_2.a_2.h
                    )
                    s5_2.c(
                        composer,
                        modifier,
                        x2.g_2.a_2.d_4
                    )
                    t1_2.a(
                        d3.d_2.a(
                            R.drawable.ic_dish_placeholder_small,
                            composer,
                            6
                        ),
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        composer,
                        24632,
                        108
                    )
                    // Closes the sequence opened by composer.G, just as in the other placeholder
                    // bodies.
                    composer.v()
                } else {
                    composer.H()
                }
            }
        )
    /**
     * Its body matches dishPlaceholderLambda line for line, including the lb.d_2.a_2.c_2 state
     * type; only the key passed to j_2 differs.
     */
    val dishPlaceholderCartLambda: j_2 =
        j_2(
            false,
            -520032538,
            { scope: e0_2, state: lb.d_2.a_2.c_2, composer: r_2, changed: Int ->
                if (composer.t(changed and 1, (changed and 0x81) != 128)) {
                    val fillModifier: k0_2 =
                        p3_2.c
                    val measurePolicy: w0_2 = n_2.d(
                        x1.d_2.a_2.e,
                        false
                    )
                    val compositeKeyHash: Int = composer.n().hashCode()
                    val localMap: x2_2 = composer.q()
                    val modifier: x1.j_2 = x1.i_2.c(
                        composer,
                        fillModifier
                    )
                    val factory: x2.f0_2.a =
                        x2.g_2.a_2.b_4
                    if (composer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    composer.G()
                    if (composer.h()) {
                        composer.w(factory)
                    } else {
                        composer.s()
                    }
                    s5_2.c(
                        composer,
                        measurePolicy,
                        x2.g_2.a_2.f_4
                    )
                    s5_2.c(
                        composer,
                        localMap,
                        x2.g_2.a_2.e_4
                    )
                    s5_2.a(
                        composer,
                        compositeKeyHash,
                        x2.g_2.a_2.g
                    )
                    s5_2.b(
                        composer,
                        x2.g_2.a_2.h
                    )
                    s5_2.c(
                        composer,
                        modifier,
                        x2.g_2.a_2.d_4
                    )
                    // The same ic_dish_placeholder_small resource and t1_2.a arguments are used
                    // here as in the other three placeholder lambdas.
                    t1_2.a(
                        d3.d_2.a(
                            R.drawable.ic_dish_placeholder_small,
                            composer,
                            6
                        ),
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        composer,
                        24632,
                        108
                    )
                    composer.v()
                } else {
                    composer.H()
                }
            }
        )
    /**
     * Repeats asyncImageLambda's body; only the j_2 key differs.
     */
    val asyncImageBoxLambda: j_2 =
        j_2(
            false,
            -809741248,
            { scope: e0_2, state: lb.d_2.a_2.d_3, composer: r_2, changed: Int ->
                var dirty: Int = changed
                // Example with changed = 0x06: the mask is non-zero, so composer.O is not called
                // and dirty stays 0x06.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.O(scope)) 4 else 2
                }
                // 0x06 masked with 0x83 gives 2, which differs from 130, so true is passed and
                // b0_2.c runs.
                if (composer.t(dirty and 1, (dirty and 0x83) != 130)) {
                    // With dirty 0x06, the flags passed on are 0x30006.
                    b0_2.c(
                        scope,
                        null,
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        false,
                        composer,
                        (dirty and 0xe) or 0x30000,
                        239
                    )
                } else {
                    composer.H()
                }
            }
        )
    /**
     * Last placeholder copy, taking the lb.d_2.a_2.b_2 state like dishPlaceholderSmallLambda; it
     * loads ic_dish_placeholder_small with the same t1_2.a arguments as the other three.
     */
    val dishPlaceholderLargeLambda: j_2 =
        j_2(
            false,
            1711254940,
            { scope: e0_2, state: lb.d_2.a_2.b_2, composer: r_2, changed: Int ->
                if (composer.t(changed and 1, (changed and 0x81) != 128)) {
                    val fillModifier: k0_2 =
                        p3_2.c
                    val measurePolicy: w0_2 = n_2.d(
                        x1.d_2.a_2.e,
                        false
                    )
                    val compositeKeyHash: Int = composer.n().hashCode()
                    val localMap: x2_2 = composer.q()
                    val modifier: x1.j_2 = x1.i_2.c(
                        composer,
                        fillModifier
                    )
                    val factory: x2.f0_2.a =
                        x2.g_2.a_2.b_4
                    // composer.l() null check, identical to the other placeholder bodies.
                    if (composer.l() == null) {
                        t_2.c()
                        throw NullPointerException()
                    }
                    composer.G()
                    if (composer.h()) {
                        composer.w(factory)
                    } else {
                        composer.s()
                    }
                    s5_2.c(
                        composer,
                        measurePolicy,
                        x2.g_2.a_2.f_4
                    )
                    s5_2.c(
                        composer,
                        localMap,
                        x2.g_2.a_2.e_4
                    )
                    s5_2.a(
                        composer,
                        compositeKeyHash,
                        x2.g_2.a_2.g
                    )
                    s5_2.b(
                        composer,
                        x2.g_2.a_2.h
                    )
                    s5_2.c(
                        composer,
                        modifier,
                        x2.g_2.a_2.d_4
                    )
                    t1_2.a(
                        d3.d_2.a(
                            R.drawable.ic_dish_placeholder_small,
                            composer,
                            6
                        ),
                        null,
                        null,
                        null,
                        v2.j_2.a_2.b,
                        0.0f,
                        null,
                        composer,
                        24632,
                        108
                    )
                    // Matches the composer.G call; the else branch below runs composer.H instead.
                    composer.v()
                } else {
                    composer.H()
                }
            }
        )
}
