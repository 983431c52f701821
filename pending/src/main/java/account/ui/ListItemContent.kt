/*
 * Renders one lazy-list row: it casts the entry at the given index to DrawerItem and draws
 * AccountPageItem or AccountNameRow depending on its subtype. After every row except the last it
 * also calls a8_2.a with the background colour. Each branch runs inside its own replaceable group
 * with a distinct key.
 */
package account.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.drawer.DrawerItem
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import app.lambdas.a8_2
import app.ui.compose2.ThemeColors

class ListItemContent(
    val contents: List<Any>,
    val callbacks: StateListener,
    val constraintScope: ConstraintLayoutScope,
    val layoutRef: ConstrainedLayoutReference,
    val listState: MutableState<List<DrawerItem>>
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * p2 is the row index. p4 holds the caller's change flags and is not read here.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val constraintState = p2
        val composer = p3
        val it = contents[constraintState] as DrawerItem
        // Each branch, including the empty ones, opens a group with its own key. This keeps a
        // change of item type or of the last-row status from matching the wrong stored group.
        composer.startReplaceableGroup(-780766700)
        if (it is SimpleDrawerItem) {
            composer.startReplaceableGroup(-780755510)
            AccountPageItem(it, callbacks, composer, 0)
            composer.endReplaceableGroup()
        } else if (it is ProfileDrawerItem) {
            composer.startReplaceableGroup(-780621218)
            AccountNameRow(it, callbacks, constraintScope, layoutRef, composer, 512)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-780366553)
            composer.endReplaceableGroup()
        }
        // With five items, indices 0 to 3 get the a8_2.a call and index 4 does not. The count
        // comes from listState, not contents, so both must hold the same number of items.
        if (constraintState < listState.value.size - 1) {
            composer.startReplaceableGroup(-780276312)
            a8_2.a(null, 1f, ThemeColors.backgroundColor, composer, 432, 1)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-780101689)
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
    }
}
