/*
 * Renders the account screen in Jetpack Compose. CreateAccountFragmentUi collects view-model
 * states into two remembered values, a spinner flag and the item list. It then draws a LazyColumn
 * that chooses a row composable for each item's type. ProfileDrawerItem entries become an
 * AccountNameRow header, and SimpleDrawerItem entries become AccountPageItem rows. Every tap,
 * whether on a row or on the header's language flag, goes to the single ActionHandler2 passed in
 * by the caller.
 */
package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.alvora.tbapp.features.account.models.AccountPages
import com.alvora.tbapp.R
import kotlinx.coroutines.flow.collectLatest
import app.account.AccountViewModelBase
import app.flowstate.UiState
import app.drawer.ProfileDrawerItem
import app.drawer.DrawerItem
import app.drawer.SimpleDrawerItem
import app.language.languageFlags
import localization.LocaleManager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import app.ui.testing.TestTagModifiers
import app.ui.testing.withTestTag
import theme.AppColors
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/**
 * Fixed dark grey used for the titles of every page except the benefits page.
 */
private val black44 = Color(0xFF444444)
private val headerTextColor = AppColors.head
private val textColor = AppColors.textColor

/** The one UI event of the account list: the tapped entry. */
fun interface ActionHandler2 {
    fun onAction(item: DrawerItem)
}

@Composable
fun AccountPageItem(
    item: SimpleDrawerItem,
    handler: ActionHandler2
) {
    // The page enum picks the styling below and builds the test tag, so BENEFITS_PAGE yields
    // "BENEFITS_PAGE_TAG".
    val page = item.associatedFragment

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The whole padded row is the touch target. Setting indication to null means no
                // ripple is drawn, and remembering the interaction source keeps one instance
                // across recompositions.
                handler.onAction(item)
            }
            .withTestTag(page.name + "_TAG"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the benefits page gets a bold title in the text colour; all other pages use the
        // regular style in black44.
        Text(
            text = stringResource(item.title),
            modifier = Modifier.padding(end = 4.dp),
            style = if (page == AccountPages.BENEFITS_PAGE)
                boldTextStyle(fontSize = 14.sp, color = textColor)
            else
                regularTextStyle(fontSize = 14.sp, color = black44)
        )
        // The icon is optional. Only the ALVORA_CREDIT icon is tinted with the text colour.
        item.drawableRes?.run {
            Image(
                painter = painterResource(this),
                modifier = Modifier.size(22.dp),
                colorFilter = if (page == AccountPages.ALVORA_CREDIT)
                    ColorFilter.tint(textColor)
                else
                    null,
                contentDescription = null,
            )
        }
    }
}

/**
 * Account main screen content, showing list of all account screens to view or edit
 * @param accountViewModel [AccountViewModelBase]
 * @param handler [ActionHandler2]
 */
@Composable
fun CreateAccountFragmentUi(accountViewModel: AccountViewModelBase, handler: ActionHandler2) {
    // Starts as true so the spinner shows before any state has arrived.
    val progressVisibility = remember { mutableStateOf(true) }
    // Stays empty until the first Success, so at first only the spinner is visible.
    val itemsState = remember { mutableStateOf<List<DrawerItem>>(listOf()) }

    // Keyed on Unit, collection starts once when this composable enters composition and is
    // cancelled when it leaves; passing a different view model later does not restart it. States
    // other than Pending and Success leave both values unchanged.
    LaunchedEffect(Unit) {
        accountViewModel.getState()
            .collectLatest { state ->
                when (state) {
                    is UiState.Pending -> {
                        // The previously loaded items are kept, so a later Pending shows the
                        // spinner over the old list.
                        progressVisibility.value = true
                    }

                    is UiState.Success -> {
                        progressVisibility.value = false
                        // Assigning a new list recomposes the LazyColumn with the Success items.
                        itemsState.value =
                            state.data.items
                    }

                    else -> {}
                }
            }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp)
            .navigationBarsPadding()
            .let(TestTagModifiers::enableTestTags)
    ) {
        // This one reference is given to the header row, which constrains itself to the top of
        // this layout.
        val listRef = createRef()
        Spacer(modifier = Modifier.height(4.dp))
        // The Box centres its children, so the spinner, composed after the list, is drawn on top
        // of it.
        Box(contentAlignment = Alignment.Center) {
            LazyColumn {
                // Items that are neither a ProfileDrawerItem nor a SimpleDrawerItem render
                // nothing.
                items(itemsState.value) { item ->
                    when (item) {
                        is ProfileDrawerItem -> AccountNameRow(
                            item = item,
                            handler = handler,
                            constraintLayoutParent = this@ConstraintLayout,
                            ref = listRef
                        )

                        is SimpleDrawerItem -> AccountPageItem(
                            item = item,
                            handler = handler
                        )

                        else -> {}
                    }
                }
            }
            // Hidden only after a Success, and shown again on the next Pending.
            if (progressVisibility.value)
                LoadingPlaceholder()
        }
    }

}

/**
 * Loads imageUrl asynchronously with Coil; the caller controls size and placement through
 * modifier.
 */
@Composable
fun AccountAvatar(
    imageUrl: String?,
    modifier: Modifier
) {
    // Falls back to the default avatar when the image can't be loaded
    AsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = modifier,
        error = painterResource(id = R.drawable.avatar)
    )
}

/**
 * Header row with the avatar, account name, optional benefits subtitle and the language flag
 */
@Composable
fun AccountNameRow(
    item: ProfileDrawerItem,
    handler: ActionHandler2,
    constraintLayoutParent: ConstraintLayoutScope,
    ref: ConstrainedLayoutReference
) {

    // The modifier is built inside the parent's scope because constrainAs on the parent's
    // reference is only available there; this pins the header to the parent's top.
    ConstraintLayout(
        modifier = with(constraintLayoutParent) {
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .constrainAs(ref) {
                    top.linkTo(parent.top)
                }
        }
    ) {
        // Four references for the avatar, name, subtitle and flag inside this nested layout.
        val (avatarRef, nameRef, subtitleRef, flagRef) = createRefs()
        // With an empty name, the avatar, name and subtitle are all skipped and only the flag is
        // laid out.
        if (item.name.isNotEmpty()) {
            AccountAvatar(
                imageUrl = item.photoUrl,
                modifier = Modifier
                    .size(38.dp)
                    .constrainAs(avatarRef) {
                        start.linkTo(parent.start)
                    }
            )
            // When a subtitle follows, the name is anchored only to the avatar's top, leaving the
            // bottom edge for the subtitle. Without one, linking both top and bottom centres the
            // name vertically against the 38dp avatar.
            val nameModifier = if (item.userBenefit)
                Modifier
                    .padding(start = 16.dp)
                    .constrainAs(nameRef) {
                        start.linkTo(avatarRef.end)
                        top.linkTo(avatarRef.top)
                    }
            else
                Modifier
                    .padding(start = 16.dp)
                    .constrainAs(nameRef) {
                        start.linkTo(avatarRef.end)
                        top.linkTo(avatarRef.top)
                        bottom.linkTo(avatarRef.bottom)
                    }
            Text(
                text = item.name,
                modifier = nameModifier.withTestTag("accountNameTag"),
                textAlign = TextAlign.Start,
                style = boldTextStyle(fontSize = 16.sp, color = headerTextColor)
            )
            if (item.userBenefit)
                Text(
                    text = stringResource(id = R.string.page_account_sub_title_highlight_user_benefits),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 6.dp)
                        .constrainAs(subtitleRef) {
                            // The subtitle's bottom matches the avatar's bottom, so the name and
                            // subtitle stack within the avatar's height.
                            start.linkTo(avatarRef.end)
                            bottom.linkTo(avatarRef.bottom)
                        },
                    textAlign = TextAlign.Start,
                    style = regularTextStyle(fontSize = 12.sp, color = headerTextColor)
                )
        }
        // getValue throws NoSuchElementException if languageFlags has no entry for the current
        // LocaleManager.language. The flag sits at the end of the row, vertically centred.
        Image(
            painter = painterResource(
                languageFlags.getValue(LocaleManager.language)
            ),
            modifier = Modifier
                .clickable {
                    // Tapping the flag sends the whole ProfileDrawerItem to the handler, just as a
                    // page row sends its SimpleDrawerItem.
                    handler.onAction(item)
                }
                .constrainAs(flagRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentDescription = null,
        )

    }
}

/** Shown centred over the list until the first menu state arrives. */
@Composable
fun LoadingPlaceholder() {
    // Drawn in the app's progress colour, centred by the enclosing Box.
    CircularProgressIndicator(color = AppColors.progress)
}
