/*
 * Turns the text share targets from ShareServices into context-menu rows. The rows are appended to
 * a screen state's item list. Each row carries the search parameters through to
 * AddressesListActions.
 */
package app.share

import android.content.Context
import app.textcontextmenu.TextContextMenuItem
import app.textcontextmenu.TextContextMenuItemClick
import app.textcontextmenu.TextContextMenuSeparator
import screenstate.ScreenState2
import ui.UiUtils

internal object ShareTargetsLoader {

    /**
     * Adds one row per activity resolved by [ShareServices.resolveQuery], framed by
     * separators, to the item list of [screenState]. Nothing is added while [query]
     * is empty or once [searchedAtTimeMillis] has expired.
     */
    fun populateShareTargets(
        screenState: ScreenState2,
        context: Context,
        queryChange: Boolean,
        query: String,
        searchedAtTimeMillis: Long,
    ) {
        if (UiUtils.isExpired(searchedAtTimeMillis) || query.isEmpty()) return
        // The package manager is needed here only to load each target's display label.
        val pm = context.packageManager
        val resolveInfos = ShareServices.resolveQuery(context)
        // Separators are added only when at least one target exists, so an empty result leaves the
        // list untouched.
        if (resolveInfos.isNotEmpty()) {
            val list = screenState.itemState
            // The opening and closing separators frame the block of targets, which sits after any
            // items already in the list.
            list.add(TextContextMenuSeparator)
            resolveInfos.forEachIndexed { index, resolveInfo ->
                val click = TextContextMenuItemClick(index)
                val shareLabel = resolveInfo.loadLabel(pm).toString()
                list.add(TextContextMenuItem(shareLabel, AddressesListActions(
                    context = context,
                    resolveInfo = resolveInfo,
                    queryChange = queryChange,
                    query = query,
                    searchedAtTimeMillis = searchedAtTimeMillis,
                ), 0, click))
            }
            list.add(TextContextMenuSeparator)
        }
    }
}
