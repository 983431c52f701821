package grouppage

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.r_2
import app.draggable.ca_2
import app.ui.shared.u2_2
import app.groups.model.GroupPageUiModel
import ui.lazy.list.f_2
import ui.c3_2

class GroupPageTitleItem(val titleState: e2_2<GroupPageUiModel?>) :
    Function3<f_2, r_2, Int, Unit> {
    override fun invoke(scope: f_2, composer: r_2, changed: Int) {
        if (composer.t(changed and 1, changed and 0x11 != 16)) {
            val buttonItemKt = titleState.value
            // A null model or a null description falls back to an empty string, so ca_2.b is still
            // called.
            val description = buttonItemKt?.description ?: ""
            val textStyle: c3_2 = ac0.j_2.h(0, 28, t80.c3_2.t, w3.u_2.d(14))
            val padding = 16f
            ca_2.b(
                description,
                u2_2.j(u2_2.h(x1.j_2.a_2.a, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                48, 0, 65532
            )
        } else {
            composer.H()
        }
    }
}
