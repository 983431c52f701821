package app.banner

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import app.groceries.ui.ColorTokens
import app.groups.model.GroupPageUiModel
import app.ui.status.IndicatorState
import app.ui.status.StatusIndicator
import app.draggable.ca_2
import com.alvora.tbapp.R
import app.ui.shared.u2_2

internal class BannerContent : Function3<Any?, Any?, Any?, Any?> {

    private val kind: Int
    private val target: Any?

    constructor(kind: Int, state: MutableState<*>) {
        this.kind = kind
        target = state
    }

    /**
     * The continuation is not stored; this form always takes the mutex branch.
     */
    constructor(mutex: rf0.b_2, continuation: rf0.b_2.a_2) {
        kind = 2
        target = mutex
    }

    /**
     * kind 0 draws the debug warning banner, 1 the group title, 2 releases the mutex. Branches 0
     * and 1 need p2 to be the Composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val state = target as MutableState<*>
            val composer = p2 as Composer
            val indicator = IndicatorState.Default()
            // Created only when the slot is empty, so recompositions reuse the same callback. The
            // two slots must be read in this order on every pass.
            var onContinue = composer.rememberedValue()
            if (onContinue === Composer.Empty) {
                onContinue = BannerContinueAction(0, state)
                composer.updateRememberedValue(onContinue)
            }
            var onCancel = composer.rememberedValue()
            if (onCancel === Composer.Empty) {
                onCancel = BannerCancelAction(state, 0)
                composer.updateRememberedValue(onCancel)
            }
            StatusIndicator.render(
                null, "Debug Warning Banner",
                "This is a warning banner. It demonstrates how warnings can be displayed with progress indicators.",
                R.drawable.ic_favicon_logo, "Continue", "Cancel", false, indicator, onContinue as Function0<*>,
                onCancel as Function0<*>, composer, 906194352, 65
            )
            Unit
        }

        1 -> {
            val state: State<*> = target as MutableState<*>
            val composer = p2 as Composer
            val model = state.value as GroupPageUiModel?
            val title = model?.title ?: ""
            val fontSize = w3.u_2.d(16)
            val fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_bold, null, 14))
            val fontWeight = FontWeight(700)
            val color = ColorTokens.textColor
            val style = i3.c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 0, 0, 0L, 16777176)
            ca_2.b(
                title, u2_2.j(x1.j_2.a_2.a, 8, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, style, composer, 48, 0, 65532
            )
            Unit
        }

        else -> {
            val mutex = target as rf0.b_2
            // The stored field is cleared before c(null) runs.
            rf0.b_2.s.set(mutex, null)
            mutex.c(null)
            Unit
        }
    }
}
