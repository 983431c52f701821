/*
 * Hosts the group page. It shows a loading view until the view model's page state settles, then a
 * collapsing-toolbar scaffold. The page state LiveData is turned into a flow and handed to
 * FlowObserver inside a LaunchedEffect keyed on Unit, so the observation is set up once and not on
 * each recomposition. Each state it emits updates the remembered expanded and groupPageData
 * values. Toolbar sizes, colours, elevation and status-bar icons are all computed from the
 * toolbar's collapse progress. The same state objects are passed to the toolbar and the content so
 * that both recompose when they change.
 */
package grouppage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.groups.model.GroupPageUiModel
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import flows.FlowObserver
import app.state2.Resource.Status as ContentStage
import features.grouppage.viewmodel.GroupPageViewModelBase
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.AppColors

@Composable
fun GroupPageFragmentUi(
    viewModel: GroupPageViewModelBase,
    args: GroupPageFragmentArgs,
    listener: RestaurantClickListener
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val toolbarState = rememberCollapsingToolbarScaffoldState()
    // Progress is read during composition, so each change in the scroll position recomposes this
    // function and recomputes every value derived from it below.
    val progress = toolbarState.toolbarState.progress
    // Expanded starts as true, so the loading view is shown on the first frame, before any page
    // state has been emitted.
    val expanded = remember { mutableStateOf(true) }
    val isEmpty = remember { mutableStateOf(false) }
    val groupPageData = remember { mutableStateOf<GroupPageUiModel?>(null) }
    val toolbarColor = if (progress < 0.2f) Color.White else Color.Transparent
    val restaurantFlagState = viewModel.getCompanyUserFlow().collectAsState()
    // The icon colour switches at 0.6, which is earlier than the toolbar background switches at
    // 0.2, and it fades over 500ms instead of jumping.
    val backIconColor = animateColorAsState(
        targetValue = if (progress < 0.6f) AppColors.Primary else Color.White,
        animationSpec = tween(500),
        label = "backIconColor"
    )
    // The shadow is 8dp only below 0.2 progress, and it animates over 300ms to or from 0dp.
    val toolbarScroller = if (progress < 0.2f) 8.dp else 0.dp
    val toolbarElevation by animateDpAsState(
        targetValue = toolbarScroller,
        animationSpec = tween(300),
        label = ""
    )
    // The toolbar height is interpolated from progress. For example, progress 1 gives 285dp, 0.5
    // gives 242.5dp and 0 gives 200dp.
    val toolbarHeight = 200.dp + (85.dp * progress)
    // The banner grows less than the toolbar. For example, progress 1 gives 265dp and 0 gives
    // 200dp.
    val bannerHeight = 200.dp + (65.dp * progress)
    val statusBarController = rememberSystemUiController()
    // Dark status bar icons once the toolbar is almost fully collapsed.
    val useDarkIcons = progress < 0.2f
    // Because the effect is keyed on useDarkIcons, it runs again only when progress crosses 0.2,
    // not on every scroll step.
    DisposableEffect(statusBarController, useDarkIcons) {
        statusBarController.statusBarDarkContentEnabled = useDarkIcons
        onDispose {}
    }
    LaunchedEffect(Unit) {
        FlowObserver(lifecycleOwner, viewModel.getPageState().asFlow()) { state ->
            when (state.status) {
                ContentStage.CREATED, ContentStage.LOADING -> {
                    expanded.value = true
                }

                ContentStage.SUCCESS -> {
                    val data = state.data
                    // New data is accepted only when it is non-null and available. Otherwise, the
                    // earlier groupPageData value stays, which is null on the first load, but the
                    // loading view is still dismissed.
                    if (data != null && data.available) {
                        groupPageData.value = data
                        // The load is tracked only for accepted data, and it passes the title with
                        // the fragment arguments.
                        viewModel.trackGroupPageLoaded(groupPageData.value?.title, args)
                    }
                    expanded.value = false
                }

                ContentStage.ERROR -> {
                    // An error also dismisses the loading view, so the scaffold is shown with
                    // whatever data was accepted earlier, or with null.
                    expanded.value = false
                }

                else -> Unit
            }
        }
    }
    if (expanded.value) {
        GroupPageLoading()
    } else {
        // The shadow modifier uses the animated toolbarElevation, so the scaffold's shadow grows
        // and shrinks with the toolbar's collapse.
        CollapsingToolbarScaffold(
            toolbarState,
            ScrollStrategy.ExitUntilCollapsed,
            false,
            Modifier.shadow(toolbarElevation),
            {
                GroupPageToolbar(
                    toolbarHeight,
                    progress,
                    toolbarColor,
                    bannerHeight,
                    groupPageData,
                    listener,
                    backIconColor
                )
            }
        ) {
            GroupPageContent(
                progress,
                viewModel,
                restaurantFlagState,
                context,
                listener,
                groupPageData,
                isEmpty
            )
        }
    }

}
