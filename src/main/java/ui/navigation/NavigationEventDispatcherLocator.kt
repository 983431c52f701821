/*
 * Finds the NavigationEventDispatcher for the current composition. A value provided through
 * navigationEventDispatcherLocal wins; otherwise the hosting View and its ancestors are searched
 * for a dispatcher stored under a view tag. Null is returned when neither source has one.
 */
package ui.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import com.alvora.tbapp.R
import androidx.navigationevent.NavigationEventDispatcher
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

// Local CompositionLocal для nav dispatcher
val navigationEventDispatcherLocal =
    staticCompositionLocalOf<NavigationEventDispatcher?> { null }

/**
 * Находит NavigationEventDispatcher для текущего композа.
 *
 * Порядок поиска:
 * 1. navigationEventDispatcherLocal
 * 2. View.getTag(R.id.view_tree_navigation_event_dispatcher_owner) по дереву разметки
 */
@Composable
fun findNavigationEventDispatcher(): NavigationEventDispatcher? {
    // This check comes first, so a dispatcher provided explicitly for a subtree overrides any
    // dispatcher found on views.
    navigationEventDispatcherLocal.current?.let { return it }

    val view = LocalView.current
    var v: View? = view

    while (v != null) {
        val tag = v.getTag(R.id.view_tree_navigation_event_dispatcher_owner)
        if (tag is NavigationEventDispatcher) return tag
        // Moves to the parent, or to a registered disjoint parent tree. A parent that is not a
        // View ends the loop.
        v = v.getParentOrViewTreeDisjointParent() as? View
    }
    return null
}
