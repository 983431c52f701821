/*
 * Composes one row that holds a country code picker and a phone text field, and both are fed from
 * shared states. The row modifier is built from ref and a stored constraint lambda. A layout node
 * is then set up with a measure policy before the two children are emitted. Each child gets a
 * listener built from onChange and the country code, region and phone states, so the picker and
 * the field read and write the same state set.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import com.alvora.tbapp.R
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Acts as the composable body through invoke(composer, changed). The states it holds are handed on
 * to the listeners it creates.
 */
internal class AddressFieldsContent(
    private val scope: c4.k,
    private val ref: c4.d_2,
    private val countries: List<CountryInfo>,
    private val countryCodeState: MutableState<String>,
    private val regionState: MutableState<String>,
    private val onChange: (String, String) -> Unit,
    private val phoneState: MutableState<TextFieldValue>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, (changed and 3) != 2 is false. The else branch then only calls H and
        // emits neither child.
        if (composer.t(changed and 1, (changed and 3) != 2)) {
            val fullWidth = g0.p3_2.d(x1.j_2.a_2.a, 1f)
            var constrainBlock = composer.B()
            // ConstraintSetLambda.instance is stored only when the value from B is still
            // Composer.a_2.a, so later passes reuse that same lambda.
            if (constrainBlock === Composer.a_2.a) {
                constrainBlock = ConstraintSetLambda.instance
                composer.u(constrainBlock)
            }
            val rowModifier = c4.k.b(fullWidth, ref, constrainBlock as (c4.c_2) -> Unit)

            // Row layout node holding the country code picker and the phone field
            val measurePolicy = g0.j3_2.a(
                g0.e_2.i(8f, x1.d_2.a_2.n),
                x1.d_2.a_2.j,
                composer,
                6
            )
            val keyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materialized = x1.i_2.c(composer, rowModifier)
            val factory = x2.g_2.a_2.b_4
            // A null result from l ends the pass with a NullPointerException before any of the
            // node calls below run.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(factory)
            } else {
                composer.s()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, keyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materialized, x2.g_2.a_2.d_4)

            if (!(0.35f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // The two weights, 0.35 here and 0.65 for the phone field, add up to 1, so the picker
            // and the field split the row 35 to 65.
            val countryWeight = g0.c2_2(if (0.35f > Float.MAX_VALUE) Float.MAX_VALUE else 0.35f, true)
            val countryCode = countryCodeState.value
            // The listener is rebuilt when any of the four O checks is true or when B still gives
            // Composer.a_2.a. Otherwise the stored instance is reused, and the picker keeps the
            // same callback.
            val countryChanged = composer.O(countryCodeState) or
                composer.O(regionState) or
                composer.O(onChange) or
                composer.O(phoneState)
            var countryListener = composer.B()
            if (countryChanged || countryListener === Composer.a_2.a) {
                countryListener = CountryRegionChangeListener(
                    onChange,
                    countryCodeState,
                    regionState,
                    phoneState
                )
                composer.u(countryListener)
            }
            CountryCodePicker(
                countryWeight,
                countries,
                countryCode,
                countryListener as (String, String) -> Unit,
                composer,
                0
            )

            if (!(0.65f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val phoneWeight = g0.c2_2(if (!(0.65f > Float.MAX_VALUE)) 0.65f else Float.MAX_VALUE, true)
            val phone = phoneState.value
            val hint = d3.g_2.c(composer, R.string.page_checkout_address_details_phone)
            val keyboardOptions = p0.z1_2(4, 7, 115)
            // This follows the same pattern as the country listener, only with the checks in a
            // different order. The outcome depends only on whether any check is true.
            val phoneChanged = composer.O(phoneState) or
                composer.O(onChange) or
                composer.O(regionState) or
                composer.O(countryCodeState)
            var phoneListener = composer.B()
            if (phoneChanged || phoneListener === Composer.a_2.a) {
                phoneListener = PhoneChangeListener(
                    onChange, phoneState, regionState, countryCodeState
                )
                composer.u(phoneListener)
            }
            AddressTextField(
                phoneWeight,
                phone,
                hint,
                keyboardOptions,
                phoneListener as (TextFieldValue) -> Unit,
                composer,
                3072
            )
            composer.v()
        } else {
            composer.H()
        }
    }
}
