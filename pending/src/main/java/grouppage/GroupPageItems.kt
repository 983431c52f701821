package grouppage

import q1.j_2

/**
 * Each entry pairs a fixed integer with one lambda, and the four integers are all distinct.
 */
object GroupPageItems {
    val headerItem: j_2 = j_2(false, -1024914587, GroupPageFirstItem())
    val listItem: j_2 = j_2(false, -1708617124, GroupPageSpacedItems())
    val footerItem: j_2 = j_2(false, -2069076835, GroupPageSingleItem())
    val dividerItem: j_2 = j_2(false, 1865430750, GroupPageDividerItems())
}
