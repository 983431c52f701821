/*
 * Fills the group page's lazy list with two fixed header items, HeaderTextItem and
 * GroupPageTitleItem, both reading the same header state. These are followed by one row per entry
 * of the model's groupPageList. The item count is fixed by header.value as read during invoke.
 */
package grouppage

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import features.grouppage.viewmodel.GroupPageViewModelBase

import ui.lazy.list.j0_2

import app.groups.model.GroupPageUiModel

class LazyListBuilder(
    val padding: Float,
    val header: MutableState<GroupPageUiModel?>,
    val model: GroupPageViewModelBase,
    val context: Context,
    val listener: RestaurantClickListener,
    val layout: State<Boolean?>,
    val loaded: MutableState<Boolean?>
) : Function1<j0_2, Unit> {

    override fun invoke(lazyScope: j0_2) {
        val r2 = header
        val headerText = HeaderTextItem(r2, padding)
        j0_2.i(lazyScope, null, androidx.compose.runtime.internal.composableLambdaInstance(1860571754, true, headerText), 3)
        val headerTitle = GroupPageTitleItem(r2)
        j0_2.i(lazyScope, null, androidx.compose.runtime.internal.composableLambdaInstance(849344019, true, headerTitle), 3)

        val resolved = r2.value
        // A null model gives an empty list, so only the two header items are added; a model with 3
        // groups yields 5 items in total.
        val items = if (resolved != null) resolved.groupPageList else emptyList()
        val size = items.size
        val supplier = RestaurantListContentType(items)
        val listItem =
            RestaurantListItem(context, loaded, layout, model, items, listener)

        lazyScope.f(
            size,
            null,
            supplier,
            androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, listItem)
        )
    }
}
