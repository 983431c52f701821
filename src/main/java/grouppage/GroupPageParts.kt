/*
 * Provides the group page's pieces: placeholder rows for loading, a collapsing toolbar driven by a
 * progress fraction, and the body list. The toolbar and the body read the same MutableState of
 * GroupPageUiModel, so a new value refreshes both. A null model gives empty titles and no
 * restaurants. Close taps and restaurant rows go to the caller's RestaurantClickListener.
 */
package grouppage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.groups.model.GroupPageUiModel
import app.ui.extensions.appTextStyle
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import features.grouppage.viewmodel.GroupPageViewModelBase

/** The shimmering placeholder rows shown while the group page loads. */
@Composable
fun GroupPageLoading() {
    // The placeholders start 216dp down on a white full-screen list.
    LazyColumn(Modifier.fillMaxSize().background(Color.White).padding(top = 216.dp)) {
        // The placeholder rows are composable lambdas held by GroupPageItems; each is invoked as the compiler would.
        item { GroupPageItems.headerItem.invoke(this, currentComposer, 0) }
        // Each placeholder kind appears exactly once, in the order header, list, footer, divider.
        item { GroupPageItems.listItem.invoke(this, currentComposer, 0) }
        item { GroupPageItems.footerItem.invoke(this, currentComposer, 0) }
        item { GroupPageItems.dividerItem.invoke(this, currentComposer, 0) }
    }
}

/** The collapsing toolbar: the group's banner and logo, the close icon and, once collapsed, the title on the toolbar colour. */
@Composable
fun GroupPageToolbar(
    toolbarHeight: Dp,
    progress: Float,
    toolbarColor: Color,
    bannerHeight: Dp,
    groupPageData: MutableState<GroupPageUiModel?>,
    listener: RestaurantClickListener,
    backIconColor: State<Color>,
) {
    // toolbarColor fills the whole bar behind both the banner and the title.
    Box(Modifier.fillMaxWidth().height(toolbarHeight).background(toolbarColor)) {
        // At progress 0.2 or more the banner shows, so 0.5 gives the banner and 0.1 gives the
        // centred title.
        if (progress >= 0.2f) BannerContent(bannerHeight, groupPageData)
        else Text(groupPageData.value?.title.orEmpty(), Modifier.align(Alignment.Center), style = appTextStyle(2, 18, Color(0xFF242E30)))
        // Drawn after the content, so the close icon stays on top in both states.
        IconButton(onClick = { listener.dismiss() }, modifier = Modifier.align(Alignment.TopStart).padding(top = 24.dp)) {
            // The tint comes from state, so a new back-icon colour recomposes the toolbar.
            Icon(Icons.Filled.Close, contentDescription = null, tint = backIconColor.value)
        }
    }
}

/** The page body: the group's title and description, then its restaurants. */
@Composable
fun GroupPageContent(
    progress: Float,
    viewModel: GroupPageViewModelBase,
    restaurantFlagState: State<Boolean>,
    context: Context,
    listener: RestaurantClickListener,
    groupPageData: MutableState<GroupPageUiModel?>,
    isEmpty: MutableState<Boolean>,
) {
    // The title, the title item and the restaurants share one scrolling list.
    LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
        item {
            Text(groupPageData.value?.title.orEmpty(), Modifier.padding(16.dp), style = appTextStyle(2, 24, Color(0xFF242E30)))
        }
        // The title item is built from the same page data and invoked as a composable lambda
        // inside this item.
        item { GroupPageTitleItem(groupPageData).invoke(this, currentComposer, 0) }
        // Only UIRestaurant entries of groupPageList reach restaurantItems, and any other kind is
        // dropped here.
        restaurantItems(
            groupPageData.value?.groupPageList.orEmpty().filterIsInstance<UIRestaurant>(),
            viewModel, context, listener, isEmpty, restaurantFlagState
        )
    }
}
