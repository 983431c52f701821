/*
 * Turns a PoolGroupDetails into the Compose body of the preorder info page. The title text follows
 * the morning-pool flag, the first step shows the pool's close time, and the third step shows its
 * delivery window. The class also acts as a three-argument function in the Composer calling form,
 * forwarding to content through a cast. PreorderInfoScreens builds one instance per details value
 * and calls content directly.
 */
package app.preorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails

/**
 * Scrollable column explaining the preorder flow: a title, three illustrated steps and a disclaimer.
 */
class PreorderInfoContent(
    @JvmField val poolGroupDetails: PoolGroupDetails,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Callers invoke this as content(padding), but the padding argument is never read.
     * PreorderInfoScreens therefore applies the padding with a surrounding Box.
     */
    val content: @Composable (PaddingValues) -> Unit = {
        val modifier = Modifier
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .verticalScroll(rememberScrollState(0)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Adds a 4 dp gap above the title.
            Spacer(modifier.height(4.dp))
            val details = poolGroupDetails
            // When isMorningPoolOrder is true the launch title is used; when it is false, the
            // dinner title is used.
            val title = stringResource(
                if (details.isMorningPoolOrder) R.string.page_preorder_launch_title else R.string.page_preorder_dinner_title
            )
            // One text colour is shared by all three text styles below.
            val textColor = Color(0xFF0A3847)
            val boldFamily = FontFamily(Font(R.font.takeaway_sans_bold))
            val regularFamily = FontFamily(Font(R.font.takeaway_sans_regular))
            // All three styles share colour and centring. Title text is 20 sp on 28 sp lines in
            // bold, step captions are 14/20 regular, and the disclaimer is 14/20 bold.
            val titleStyle = TextStyle(
                color = textColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldFamily,
                textAlign = TextAlign.Center, lineHeight = 28.sp,
            )
            val frameStyle = TextStyle(
                color = textColor, fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = regularFamily,
                textAlign = TextAlign.Center, lineHeight = 20.sp,
            )
            val disclaimerStyle = TextStyle(
                color = textColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldFamily,
                textAlign = TextAlign.Center, lineHeight = 20.sp,
            )
            Text(text = title, style = titleStyle)
            // Spacing is 32 dp between blocks and 12 dp between an image and its caption; images
            // are 120 dp square.
            val largeSpacing = 32.dp
            val smallSpacing = 12.dp
            val imageSize = 120.dp
            Spacer(modifier.height(largeSpacing))
            // With a null content description, accessibility services treat the image as
            // decorative.
            Image(painterResource(R.drawable.ic_preorder_first_frame), null, modifier.size(imageSize))
            Spacer(modifier.height(smallSpacing))
            // poolTimeClose fills the first-step string's format argument; the first caption is
            // sized to its own text.
            Text(text = stringResource(R.string.page_preorder_first_frame_info, details.poolTimeClose), style = frameStyle)
            Spacer(modifier.height(largeSpacing))
            Image(painterResource(R.drawable.ic_preorder_second_frame), null, modifier.size(imageSize))
            Spacer(modifier.height(smallSpacing))
            // This caption spans the full column width, so its wrapping and centring use the whole
            // width.
            Text(
                text = stringResource(R.string.page_preorder_second_frame_info),
                modifier = modifier.fillMaxWidth(1f),
                style = frameStyle,
            )
            Spacer(modifier.height(largeSpacing))
            Image(painterResource(R.drawable.ic_preorder_third_frame), null, modifier.size(imageSize))
            Spacer(modifier.height(smallSpacing))
            // The single argument is the delivery window, poolTimeDeliveryStart "-"
            // poolTimeDeliveryEnd.
            Text(
                text = stringResource(
                    R.string.page_preorder_third_frame_info,
                    details.poolTimeDeliveryStart + "-" + details.poolTimeDeliveryEnd,
                ),
                modifier = modifier.fillMaxWidth(1f),
                style = frameStyle,
            )
            Spacer(modifier.height(largeSpacing))
            // The disclaimer uses the bold 14 sp style after a final 32 dp gap.
            Text(text = stringResource(R.string.page_preorder_disclaimer), style = disclaimerStyle)
        }
    }

    /**
     * The cast succeeds only if content is a ComposableLambda at run time; otherwise it throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(it, composer, changed)
    }
}
