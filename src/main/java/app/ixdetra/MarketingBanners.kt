/*
 * Shows a horizontally swiping carousel of banners with a page indicator, and moves to the next
 * banner once the current banner's display time has passed. BannerCarousel owns the pager state
 * and a pause flag that two coroutines share: one sets the flag from the user's drags, and the
 * other waits and scrolls onward while the flag is false. Each page is drawn by IxdeTraItem, which
 * loads the banner image with Coil, darkens it with GradientOverlayDrawer and lays header and body
 * text over it through the constraint objects. A tap on a page passes that page's banner to
 * onBannerClick.
 */
package app.ixdetra

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.alvora.tbapp.R
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import components.PagerIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import theme.AppColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerCarousel(
    bannerList: List<IxdeTra>,
    onBannerClick: (IxdeTra) -> Unit
) {
    // Returning before any state is remembered means an empty list draws nothing, and it keeps the
    // modulo and the list lookup further down from running on an empty list.
    if (bannerList.isEmpty()) return

    val bannerCount = bannerList.size
    // The pager has as many pages as the list, so each page index passed to the page content falls
    // within the list.
    val pagerState = rememberPagerState { bannerCount }
    // Reduces the pager page into the list's range so that bannerList[currentPage] cannot go out
    // of bounds; remembered per list size, so a shorter list reduces by its own size.
    val currentPage by remember(bannerCount) { derivedStateOf { pagerState.currentPage % bannerList.size } }
    // Using the pager's own interaction source lets the effect below see the drags that the pager
    // itself handles.
    val interactionSource = pagerState.interactionSource

    // The drag collector writes this flag, and the auto-swipe effect reads it through
    // snapshotFlow.
    val isAutoSwipePaused = remember { mutableStateOf(false) }

    // Pause auto-swipe while the user drags the pager.
    LaunchedEffect(interactionSource) {
        // Collects for as long as the carousel stays composed; a drag that ends by release and one
        // that is cancelled both resume auto-swipe.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> isAutoSwipePaused.value = true
                is DragInteraction.Stop, is DragInteraction.Cancel -> isAutoSwipePaused.value = false
            }
        }
    }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Providing null for the overscroll configuration turns off the overscroll effect when the
        // user drags past the first or the last banner.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            HorizontalPager(state = pagerState) { page ->
                IxdeTraItem(bannerList[page], onBannerClick)
            }
        }
        Spacer(Modifier.height(16.dp))
        // Receives the page already reduced into the list range, so the highlighted dot matches
        // the index of the banner shown.
        PagerIndicator(
            pagerState,
            bannerList.size,
            currentPage,
            activeColor = AppColors.primary,
            inactiveColor = Color.White
        )
    }

    // Auto-swipe after displayTimeSec seconds.
    val currentBanner = bannerList[currentPage]
    // Raises short display times to five seconds, so 3 becomes 5 and 8 stays 8; keeping the value
    // in updated state means a change does not restart the effect below.
    val displaySec by rememberUpdatedState(currentBanner.displayTimeSec.let { if (it <= 5) 5 else it })

    // The key is the remembered state holder, which stays the same across recompositions, so this
    // effect starts only once; each wait reads displaySec anew, the time of the banner shown.
    LaunchedEffect(isAutoSwipePaused) {
        // collectLatest cancels the running loop as soon as a drag sets the flag, even in the
        // middle of a wait; when the flag clears, a new loop starts with a full wait.
        snapshotFlow { isAutoSwipePaused.value }.collectLatest { paused ->
            if (!paused) {
                while (true) {
                    delay(displaySec * 1000L)
                    // Wraps back to the first page: with four pages, from index 3 the target is (3
                    // + 1) % 4 = 0.
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
                }
            }
        }
    }
}

/**
 * Draws one banner as a cropped image with rounded corners and a darkening gradient, plus header
 * and body text that appear only when they are not blank after trimming.
 */
@Composable
fun IxdeTraItem(
    banner: IxdeTra,
    onBannerClick: (IxdeTra) -> Unit
) {
    // Passed with a null indication, so a tap calls onBannerClick without showing any press
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .clickable(interactionSource, null) { onBannerClick(banner) }
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // bodyRef also serves as the header's anchor, so the header sits directly above the
            // body text.
            val (imageRef, headerRef, bodyRef) = createRefs()

            // 1. Banner image.
            val context = LocalContext.current
            // From Android P on, Coil's ImageDecoderDecoder decodes the image and older versions
            // use GifDecoder, so animated GIF banners can play on both.
            val imageRequest =
                ImageRequest.Builder(context)
                    .data(banner.imageUrl)
                    .decoderFactory(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ImageDecoderDecoder.Factory() else GifDecoder.Factory())
                    .build()

            // The placeholder drawable appears only in inspection mode, such as previews; at run
            // time that drawable shows only when loading fails. Because the clip comes before
            // drawWithCache, the gradient stays inside the rounded corners.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                placeholder = if (LocalInspectionMode.current)
                    painterResource(R.drawable.ic_placeholder_banner) else null,
                error = painterResource(R.drawable.ic_placeholder_banner),
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .constrainAs(imageRef, FillParentConstraints)
                    .drawWithCache(GradientOverlayDrawer),
                contentScale = ContentScale.Crop
            )

            // 2. Text overlay.
            banner.header.trim().takeIf { it.isNotBlank() }?.let { header ->
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, bottom = 2.dp)
                        .constrainAs(headerRef, remember(bodyRef) { HeaderConstraints(bodyRef) }),
                    text = header,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                        textAlign = TextAlign.Start
                    )
                )
            }

            // The body is anchored at the bottom start with 16 dp below it, and it may take two
            // lines where the header takes one.
            banner.body.trim().takeIf { it.isNotBlank() }?.let { body ->
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
                        .constrainAs(bodyRef, BodyConstraints),
                    text = body,
                    maxLines = 2,
                    style = TextStyle(
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }
}
