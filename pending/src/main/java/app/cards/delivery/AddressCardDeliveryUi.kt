/*
 * Renders the card delivery address screen and reacts to the result of the card request.
 * AddressCardDeliveryUi keeps four states across passes: a SnackbarHostState, a loading flag, the
 * selected address, and a state that mirrors the addresses from addressesListViewModel. The same
 * isLoading instance goes to StartedLifecycleCollector, which writes it from
 * moneyCardViewModel.navigationEvents(), and to ScaffoldBottomBar. The same selectedAddress
 * instance goes to ScaffoldBottomBar and AddressListSection. addressItem draws one selectable row
 * with a type label, the address text and a check icon when the row is selected.
 */
package app.cards.delivery

import androidx.compose.ui.graphics.Color
import app.compose.lambdas.t1_2
import app.location.addresses2.AddressesListViewModel
import android.content.Context
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.q0_2
import moneycard2.MoneyCardIndexCallback
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import moneycard.management.AddressCardDeliveryFragmentArgs
import sdk.init.a2_2
import fonts.AppFonts
import app.ui.shared.c2_2
import app.ui.shared.i4_2
import app.ui.shared.j3_2
import app.ui.shared.k4_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.z_2
import androidx.compose.material3.SnackbarHostState
import app.lambdas.pf_2
import app.lambdas.yj_2
import app.moneycard4.MoneyCardViewModel
import p0.f4_2
import textstyle.TextStyleFactory

/**
 * Takes composer and changed as trailing parameters. The unchecked casts apply to values read back
 * from composerImpl, which are cast to their state types.
 */
@Suppress("UNCHECKED_CAST")
fun AddressCardDeliveryUi(
    callback: MoneyCardIndexCallback,
    addressesListViewModel: AddressesListViewModel,
    moneyCardViewModel: MoneyCardViewModel,
    args: AddressCardDeliveryFragmentArgs,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.j(-698057192)
    // Each argument adds one of two bits, the higher one when its check is true: 4 or 2 for
    // callback, 32 or 16 for the addresses view model, 256 or 128 for the card view model, and
    // 2048 or 1024 for args.
    val dirty = changed or
        (if (composerImpl.O(callback)) 4 else 2) or
        (if (composerImpl.D(addressesListViewModel)) 32 else 16) or
        (if (composerImpl.D(moneyCardViewModel)) 256 else 128) or
        (if (composerImpl.O(args)) 2048 else 1024)
    // 0x493 keeps bit 1 and the four argument bits. 1170 is 2|16|128|1024, the value when all four
    // checks were false and changed adds nothing here, so only then is the second argument false.
    // The other branch calls only H.
    if (composerImpl.t(dirty and 1, (dirty and 0x493) != 1170)) {
        val localLifecycleOwner: d3_2<LifecycleOwner> = o6.j_2.a
        val lifecycle = (composerImpl.Q(localLifecycleOwner) as LifecycleOwner).lifecycle
        val context = composerImpl.Q(AndroidCompositionLocals_androidKt.b_4) as Context
        val empty = Composer.a_2.a

        // Each remembered value below follows one pattern: the value read is compared with empty,
        // and only then is a new object made and passed to u.
        var rememberedHostState = composerImpl.B()
        if (rememberedHostState == empty) {
            rememberedHostState = SnackbarHostState()
            composerImpl.u(rememberedHostState)
        }
        val snackbarHostState = rememberedHostState as SnackbarHostState

        var rememberedLoading = composerImpl.B()
        if (rememberedLoading == empty) {
            // Loading starts false. RequestStateFlowCollector sets it true on Pending and back to
            // false on Loading or Error.
            rememberedLoading = a5_2.g(false)
            composerImpl.u(rememberedLoading)
        }
        val isLoading = rememberedLoading as MutableState<Boolean>

        var rememberedSelection = composerImpl.B()
        if (rememberedSelection == empty) {
            // No address is selected at first. SelectAddressAction writes this state when a row is
            // clicked.
            rememberedSelection = a5_2.g(null)
            composerImpl.u(rememberedSelection)
        }
        val selectedAddress = rememberedSelection as MutableState<UserAddress?>

        // Observes the addresses live data as compose state, starting from its current value.
        val addressesLiveData = addressesListViewModel.addressSource.addresses()
        val initialAddresses = addressesLiveData.k()
        val lifecycleOwner = composerImpl.Q(localLifecycleOwner) as LifecycleOwner
        var rememberedAddresses = composerImpl.B()
        if (rememberedAddresses == empty) {
            rememberedAddresses = a5_2.g(
                if (addressesLiveData.e != q0_2.v) addressesLiveData.k() else initialAddresses
            )
            composerImpl.u(rememberedAddresses)
        }
        val addressesState = rememberedAddresses as MutableState<Any?>
        // A new r1.a_2 is built only when the live data or lifecycle owner check is true or
        // nothing is stored yet. It always writes into the same addressesState.
        val observeKeysChanged = composerImpl.D(addressesLiveData) or composerImpl.D(lifecycleOwner)
        var observeEffect = composerImpl.B()
        if (observeKeysChanged || observeEffect == empty) {
            observeEffect = r1.a_2(addressesLiveData, lifecycleOwner, addressesState)
            composerImpl.u(observeEffect)
        }
        e1_2.a(addressesLiveData, lifecycleOwner, observeEffect as r1.a_2, composerImpl)

        // The collector is rebuilt when the lifecycle, view model or context checks are true, or
        // when callback or args changed. (dirty and 0xe) == 4 holds only when callback took bit 4,
        // and (dirty and 0x1c00) == 2048 only when args took bit 2048. The snackbar host and
        // loading flag are not keys because they are the remembered instances above.
        val collectKeysChanged = composerImpl.D(lifecycle) or
            composerImpl.D(moneyCardViewModel) or
            ((dirty and 0xe) == 4) or
            ((dirty and 0x1c00) == 2048) or
            composerImpl.D(context)
        var collectEffect = composerImpl.B()
        if (collectKeysChanged || collectEffect == empty) {
            collectEffect = StartedLifecycleCollector(
                lifecycle,
                moneyCardViewModel,
                callback,
                args,
                snackbarHostState,
                context,
                isLoading
            )
            composerImpl.u(collectEffect)
        }
        // Navigation events reach RequestStateFlowCollector only while the lifecycle is at least
        // started, through the repeatOnLifecycle inside StartedLifecycleCollector.
        e1_2.d(composerImpl, Unit, collectEffect as StartedLifecycleCollector)

        val containerColor = Color.Transparent
        val modifier = x1.j_2.a_2.a
        // The scaffold gets a transparent container color. App bar, bottom bar, snackbar indicator
        // and address list each come as a lambda wrapping one of the classes built here from the
        // shared states.
        pf_2.a(
            k4_2.d(modifier, i4_2.a_2.c(composerImpl).g),
            q1.k.b(-8087332, ScaffoldAppBar(args, callback), composerImpl),
            q1.k.b(-1239379875, ScaffoldBottomBar(selectedAddress, isLoading, moneyCardViewModel, args), composerImpl),
            q1.k.b(1824294878, IndicatorAnimation(snackbarHostState), composerImpl),
            null,
            0,
            containerColor,
            0L,
            null,
            q1.k.b(958881831, AddressListSection(addressesState, args, selectedAddress), composerImpl),
            composerImpl,
            806882736,
            432
        )
    } else {
        composerImpl.H()
    }
    // Both branches reach this point. When the value from a0 is non-null, its d field takes an
    // AddressCardDeliveryUiRestart holding the same arguments and the original changed value
    // rather than dirty.
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = AddressCardDeliveryUiRestart(callback, addressesListViewModel, moneyCardViewModel, args, changed)
    }
}

/**
 * Draws one selectable address row. The caller owns the selection state and passes only the result
 * as selected, together with the handler to run on click.
 */
@Suppress("UNCHECKED_CAST")
fun addressItem(
    addressItem: UserAddress,
    selected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.j(361530517)
    // Bits are 4 or 2 for addressItem, 32 or 16 for selected, and 256 or 128 for onClick. Under
    // mask 0x93, 146 is 2|16|128, the value when all three checks were false.
    val dirty = (if (composerImpl.D(addressItem)) 4 else 2) or
        changed or
        (if (composerImpl.c(selected)) 32 else 16) or
        (if (composerImpl.D(onClick)) 256 else 128)
    if (composerImpl.t(dirty and 1, (dirty and 0x93) != 146)) {
        val background = Color.Transparent
        val shape = a2_2.a
        val modifier = x1.j_2.a_2.a
        val paddedModifier = u2_2.f(a0.p_2.b(modifier, background, shape), 16)
        val rememberedSource = composerImpl.B()
        val empty = Composer.a_2.a
        val interactionSource = (if (rememberedSource == empty) f4_2.a(composerImpl) else rememberedSource) as e0.l_2
        val role = f3.l_2(5)
        // (dirty and 0x380) == 256 holds only when onClick took bit 256. In that case clickAction
        // is rebuilt, so the row calls the current onClick.
        val onClickChanged = (dirty and 0x380) == 256
        var clickAction = composerImpl.B()
        if (onClickChanged || clickAction == empty) {
            clickAction = { onClick() }
            composerImpl.u(clickAction)
        }
        val selectableModifier = n0.b_2.b(
            paddedModifier,
            selected,
            interactionSource,
            null,
            false,
            role,
            clickAction as () -> Unit,
            8
        )

        // Row holding the address texts and the selection mark.
        val rowPolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composerImpl, 48)
        // The row and the inner column follow the same order: key hash and locals are read, then G
        // runs, then w with constructor or s depending on S, then measure policy, locals, key hash
        // and modifier are applied.
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.T()
        val rowModifier = x1.i_2.c(composerImpl, selectableModifier)
        val constructor = x2.g_2.a_2.b_4
        composerImpl.G()
        if (composerImpl.S) {
            composerImpl.w(constructor)
        } else {
            composerImpl.s()
        }
        val setMeasurePolicy = x2.g_2.a_2.f_4
        s5_2.c(composerImpl, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = x2.g_2.a_2.e_4
        s5_2.c(composerImpl, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = x2.g_2.a_2.g
        s5_2.a(composerImpl, rowKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = x2.g_2.a_2.h
        s5_2.b(composerImpl, applyCompositeKeyHash)
        val setModifier = x2.g_2.a_2.d_4
        s5_2.c(composerImpl, rowModifier, setModifier)
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = c2_2(1.0f, true)

        // Column with the address type and the address line.
        val columnPolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.T()
        val columnModifier = x1.i_2.c(composerImpl, weight)
        composerImpl.G()
        if (composerImpl.S) {
            composerImpl.w(constructor)
        } else {
            composerImpl.s()
        }
        s5_2.c(composerImpl, columnPolicy, setMeasurePolicy)
        s5_2.c(composerImpl, columnLocals, setCompositionLocals)
        b0.p_2.a(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash)
        s5_2.c(composerImpl, columnModifier, setModifier)
        // Company addresses get the office label and all others the private label, styled with
        // AppFonts.label and 14. The address text below uses AppFonts.address and 16.
        yj_2.b(
            d3.g_2.c(
                composerImpl,
                if (addressItem.isCompanyAddress) R.string.page_address_card_delivery_office_address
                else R.string.page_address_card_delivery_private_address
            ),
            null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyleFactory.create(0, 28, AppFonts.label, w3.u_2.d(14)),
            composerImpl, 0, 0, 131070
        )
        val addressString = addressItem.addressString
        // A null addressString is shown as empty text.
        val text = addressString ?: ""
        val addressStyle: i3.c3_2 = TextStyleFactory.create(0, 28, AppFonts.address, w3.u_2.d(16))
        yj_2.b(
            text, p3_2.d(modifier, 1.0f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            addressStyle, composerImpl, 48, 0, 131068
        )
        composerImpl.Y(true)
        // Each branch calls P with its own number and closes with Y(false). Only the selected
        // branch draws ic_check.
        if (selected) {
            composerImpl.P(-812668358)
            t1_2.a(
                d3.d_2.a(R.drawable.ic_check, composerImpl, 6),
                null, null, null, null, 0.0f, null, composerImpl, 56, 124
            )
            composerImpl.Y(false)
        } else {
            composerImpl.P(-812523247)
            composerImpl.Y(false)
        }
        composerImpl.Y(true)
    } else {
        composerImpl.H()
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        // Restart data carries the original changed value, not dirty.
        scope.d = AddressItemRestart(addressItem, selected, onClick, changed)
    }
}
