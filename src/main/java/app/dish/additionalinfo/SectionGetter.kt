/*
 * A function object over a section list whose invoke reads the entry at index, so an out-of-range
 * index throws, and then returns null.
 */
package app.dish.additionalinfo

import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformationSection

internal class SectionGetter(
    val sections: List<ItemInformationSection>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        sections[index]
        return null
    }
}
