/*
 * Lays out the address search page as a column inside the given padding and picks its content from
 * shared state. When isSearching is off, it shows one of two things, depending on what
 * showProgressAndGetState returns for hasLocationPermission: the address list, driven by a cached
 * AddressListBuilder, or the missing-house-number input. When isSearching is on, it shows
 * SearchAddressMap with the current bottom offset and selected company address. The MutableState
 * fields are handed on to AddressListBuilder and DelegatingCallback, so those share the same state
 * holders as this screen.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import app.address5.CompanyAddress2
import app.billing.transactioninfo.ProgressHelperKt
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import c2.r_2
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.ui.shared.x2_2
import kotlin.jvm.internal.t_2
import modifiers.ClickableKt

internal class LocationSearchScreen(
    private val sheetState: r_2,
    private val searchController: AddressesViewModelBase,
    private val allowPrivate: Boolean,
    private val callbacks: AddressSearchCallbacks,
    private val context: Context,
    private val locationService: LocationHelper,
    private val navController: if0.h0_2,
    private val isSearching: MutableState<Boolean>,
    private val hasLocationPermission: MutableState<Boolean?>,
    private val searchResults: MutableState<List<UserAddress>?>,
    private val sourceOptions: g1.dh_2,
    private val selectedAddress: MutableState<UserAddress?>,
    private val addressList: MutableState<List<UserAddress>?>,
    private val suggestionsState: MutableState<TextFieldValue>,
    private val errorState: MutableState<List<UserAddress>?>,
    private val queryText: MutableState<TextFieldValue>,
    private val queryFieldState: MutableState<Boolean>,
    private val bottomOffset: MutableState<Float>,
    private val selectedAddressState: MutableState<CompanyAddress2?>
) : Function3<x2_2, Composer, Int, Unit> {

    override fun invoke(paddingValues: x2_2, composer: Composer, modifierMask: Int) {
        var mask = modifierMask
        // When neither bit of 6 is set, one is added from composer.O: 4 if it returns true,
        // otherwise 2. For example, a mask of 0 becomes 4 or 2.
        if ((mask and 6) == 0) {
            mask = mask or (if (composer.O(paddingValues)) 4 else 2)
        }
        // Worked values: for a mask of 2, 2 and 19 is 2, which is not 18, so the second argument
        // is true; a mask of 18 gives false. If composer.t returns false, none of the layout runs
        // and composer.H() is called instead.
        if (composer.t(mask and 1, (mask and 19) != 18)) {
            val modifierCompanion = x1.j_2.a_2.a
            val contentModifier = a0.p_2.b(g0.u2_2.e(modifierCompanion, paddingValues), e2.x0_2.f, e2.a2_2.a)
                .h(g0.p3_2.c)
            val column = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val anchor = composer.n().hashCode()
            val owner = composer.q()
            val column2 = x1.i_2.c(composer, contentModifier)
            val uiNodeFactory = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                t_2.c()
            }
            composer.G()
            if (composer.h()) {
                composer.w(uiNodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, column, x2.g_2.a_2.f_4)
            s5_2.c(composer, owner, x2.g_2.a_2.e_4)
            s5_2.a(composer, anchor, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, column2, x2.g_2.a_2.d_4)
            if (!this.isSearching.booleanState()) {
                // Each composer.P call in this block is paired with a composer.J call before its
                // branch ends, and each branch uses its own key.
                composer.P(-437531090)
                // A false result leads to the address list and true leads to the
                // missing-house-number input. The result is cast to Boolean, so any other return
                // type fails at runtime.
                if (!(ProgressHelperKt.showProgressAndGetState(modifierCompanion, 12, composer, this.hasLocationPermission) as Boolean)) {
                    composer.P(-437440973)
                    val modifier = ClickableKt.withTestTag(modifierCompanion, "addPrivateAddressList")
                    val searchCtl = this.searchController
                    val allow = this.allowPrivate
                    val cbs = this.callbacks
                    // The chain uses or rather than ||, so every composer.D and composer.c call is
                    // made on each pass, even after one returns true. Only sheetState, the
                    // controller, allowPrivate, callbacks, context, locationService and
                    // navController are compared. The MutableState holders and sourceOptions go to
                    // the builder unchecked, so a new parameter must also be added here if its
                    // change should rebuild the builder.
                    val changedA = composer.D(this.sheetState) or composer.D(searchCtl)
                    val changedB = changedA or composer.c(allow)
                    val changedC = changedB or composer.D(cbs)
                    val changedD = changedC or composer.D(this.context) or composer.D(this.locationService)
                    val changedE = changedD or composer.D(this.navController)
                    var action = composer.B()
                    // The stored builder is reused unless a compared value changed or composer.B()
                    // returns Composer.Empty.
                    if (changedE || action == Composer.Empty) {
                        action = AddressListBuilder(
                            this.searchResults,
                            this.sheetState,
                            searchCtl,
                            allow,
                            cbs,
                            this.context,
                            this.locationService,
                            this.navController,
                            this.sourceOptions,
                            this.selectedAddress,
                            this.addressList,
                            this.suggestionsState,
                            this.errorState,
                            this.isSearching
                        )
                        composer.u(action)
                    }
                    // The builder itself is passed as the (Any?) -> Unit action, alongside the
                    // modifier tagged addPrivateAddressList.
                    i0.e_2.a(modifier, null, null, null, null, null, false, null, action as (Any?) -> Unit, composer, 0, 510)
                    composer.J()
                } else {
                    composer.P(-434402508)
                    val valueState = this.queryText
                    val textValue = valueState.value
                    var changeHandler = composer.B()
                    // This is built only when composer.B() returns Composer.Empty, so it stays
                    // tied to the first queryText and queryFieldState holders seen here.
                    if (changeHandler == Composer.Empty) {
                        changeHandler = DelegatingCallback(0, valueState, this.queryFieldState)
                        composer.u(changeHandler)
                    }
                    // The text is read from queryText during composition, so the input shows the
                    // value current at that moment.
                    ShowMissingHouseNumberInput(textValue, changeHandler as (TextFieldValue) -> Unit, composer, 48)
                    composer.J()
                }
                composer.J()
            } else {
                composer.P(-434090772)
                // Both bottomOffset and selectedAddressState are read as plain values here, so the
                // map receives the values from this composition.
                SearchAddressMapUiKt.SearchAddressMap(
                    this.bottomOffset.value,
                    this.searchController,
                    this.locationService,
                    this.selectedAddressState.value,
                    composer,
                    0
                )
                composer.J()
            }
            composer.v()
        } else {
            // This is reached when composer.t returned false; none of the column or its content is
            // emitted.
            composer.H()
        }
    }
}
