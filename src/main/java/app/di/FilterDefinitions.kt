package app.di

import org.koin.core.scope.Scope
import address.repository.AddressRepository
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dates.DateHolder
import com.alvora.tbapp.R
import location.search.SearchStateProvider

/**
 * p1 is a scope for id 0 and a composer for id 1. Ids 2 and above read it differently or not at
 * all, and a mismatched type throws at the cast.
 */
class FilterDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return SearchStateProvider(scope.get<AddressRepository>(AddressRepository::class, null, null))
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Draws the filter icon unless the group can be skipped
                if ((changed and 3) != 2 || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    (@Composable { Icon(painterResource(R.drawable.ic_filter), null, Modifier.size(18.dp).padding(start = 4.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch reads only p2 and ignores p1.
            2 -> {
                // Saved form: first value, middle value clamped to [-0.5, 0.5], last value
                val state = p2 as PagerState
                // The list is positional: index 0 is the current page, index 1 its offset fraction
                // clamped to -0.5..0.5, and index 2 the page count.
                return listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
            }
            else -> {
                // DateHolder needs nothing from scope, so neither argument is used here.
                return DateHolder()
            }
        }
    }
}
