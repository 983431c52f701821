/*
 * A composable function object that draws the section at a given index of its list through
 * InformationSection, using the layout direction it was built with.
 */
package app.dish.additionalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformationSection

internal class SectionItemContent(
    val sections: List<ItemInformationSection>,
    val layoutDirection: LayoutDirection,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // index must be within the bounds of sections, or this lookup throws
        // IndexOutOfBoundsException.
        val section = sections[index]
        InformationSection(section, layoutDirection)
    }
}
