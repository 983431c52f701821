package app.preorder

import app.compose.lambdas.e3_2
import app.compose.lambdas.t1_2
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.draggable.ca_2
import com.google.gson.internal.s_2
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import sdk.init.z0_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import app.ui.shared.z_2
import ui.c3_2
import m3.d0_2

/**
 * Scrollable column explaining the preorder flow: a title, three illustrated steps and a disclaimer.
 */
class PreorderInfoContent(
    @JvmField val poolGroupDetails: PoolGroupDetails,
) : (x2_2, r_2, Int) -> Unit {

    override fun invoke(
        it: x2_2,
        composer: r_2,
        changed: Int,
    ) {
        // When t returns false, the whole column is skipped and H is called instead.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val modifier = x1.j_2.a_2.a
            val columnModifier = e3_2.c(
                u2_2.j(u2_2.h(modifier, 16f, 0f, 2), 0f, 0f, 0f, 24f, 7),
                e3_2.a(0, composer, 1),
                false,
                14
            )
            val measurePolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.n, composer, 48)
            val compositeKeyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, columnModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // If l() is null, a NullPointerException is thrown before G opens the node.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // G opens the node that v closes at the end, and the two calls must stay paired. h()
            // chooses between creating the node with nodeFactory and reusing it with s.
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            // The five s5_2 calls write into the node, so they must come after w or s.
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            s3_2.a(composer, p3_2.e(modifier, 4f))
            val details = poolGroupDetails
            val title = d3.g_2.c(
                composer,
                if (details.isMorningPoolOrder) R.string.page_preorder_launch_title else R.string.page_preorder_dinner_title
            )
            // The title and the disclaimer use the bold family at weight 700. The three frame
            // texts use the regular family at 400, with size 14 and line height 20.
            val titleFontSize = w3.u_2.d(20)
            val titleLineHeight = w3.u_2.d(28)
            val titleFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_bold, null, 14))
            val titleWeight = d0_2(700)
            val titleColor = z0_2.c(4278859847L)
            val titleStyle = c3_2(titleColor, titleFontSize, titleWeight, titleFamily, 0L, null, 3, 0, titleLineHeight, 16613336)
            // Each array holds the one format argument of its string. It is filled just before
            // that string is read.
            val thirdFrameArgs = arrayOfNulls<Any>(1)
            val firstFrameArgs = arrayOfNulls<Any>(1)
            ca_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
            // 32 separates the sections, 12 separates an image from its text, and every image uses
            // size 120.
            val largeSpacing = 32f
            s3_2.a(composer, p3_2.e(modifier, largeSpacing))
            val imageSize = 120f
            val firstImageModifier = p3_2.m(modifier, imageSize)
            t1_2.a(
                d3.d_2.a(R.drawable.ic_preorder_first_frame, composer, 6), null, firstImageModifier, null, null, 0f,
                null, composer, 440, 120
            )
            val smallSpacing = 12f
            s3_2.a(composer, p3_2.e(modifier, smallSpacing))
            // poolTimeClose is the only argument of the first frame text.
            firstFrameArgs[0] = details.poolTimeClose
            val firstFrameText = d3.g_2.b(R.string.page_preorder_first_frame_info, firstFrameArgs, composer)
            val firstFontSize = w3.u_2.d(14)
            val firstLineHeight = w3.u_2.d(20)
            val firstFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
            val firstWeight = d0_2(400)
            val firstColor = z0_2.c(4278859847L)
            ca_2.b(
                firstFrameText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                c3_2(firstColor, firstFontSize, firstWeight, firstFamily, 0L, null, 3, 0, firstLineHeight, 16613336), composer, 0, 0, 65534
            )
            s3_2.a(composer, p3_2.e(modifier, largeSpacing))
            val secondImageModifier = p3_2.m(modifier, imageSize)
            t1_2.a(
                d3.d_2.a(R.drawable.ic_preorder_second_frame, composer, 6), null, secondImageModifier, null, null, 0f,
                null, composer, 440, 120
            )
            // For the second and third texts, the 12 spacing goes through s_2.b, which also
            // returns the text modifier, instead of a separate s3_2 call.
            val secondTextModifier = s_2.b(modifier, smallSpacing, composer, modifier, 1f)
            val secondFrameText = d3.g_2.c(composer, R.string.page_preorder_second_frame_info)
            val secondFontSize = w3.u_2.d(14)
            val secondLineHeight = w3.u_2.d(20)
            val secondFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
            val secondWeight = d0_2(400)
            val secondColor = z0_2.c(4278859847L)
            ca_2.b(
                secondFrameText, secondTextModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                c3_2(secondColor, secondFontSize, secondWeight, secondFamily, 0L, null, 3, 0, secondLineHeight, 16613336), composer, 48, 0, 65532
            )
            s3_2.a(composer, p3_2.e(modifier, largeSpacing))
            val thirdImageModifier = p3_2.m(modifier, imageSize)
            t1_2.a(
                d3.d_2.a(R.drawable.ic_preorder_third_frame, composer, 6), null, thirdImageModifier, null, null, 0f,
                null, composer, 440, 120
            )
            val thirdTextModifier = s_2.b(modifier, smallSpacing, composer, modifier, 1f)
            // The single argument is built by e7.u_2.b from poolTimeDeliveryStart, "-" and
            // poolTimeDeliveryEnd.
            thirdFrameArgs[0] = e7.u_2.b(details.poolTimeDeliveryStart, "-", details.poolTimeDeliveryEnd)
            val thirdFrameText = d3.g_2.b(R.string.page_preorder_third_frame_info, thirdFrameArgs, composer)
            val thirdFontSize = w3.u_2.d(14)
            val thirdLineHeight = w3.u_2.d(20)
            val thirdFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
            val thirdWeight = d0_2(400)
            val thirdColor = z0_2.c(4278859847L)
            ca_2.b(
                thirdFrameText, thirdTextModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                c3_2(thirdColor, thirdFontSize, thirdWeight, thirdFamily, 0L, null, 3, 0, thirdLineHeight, 16613336), composer, 48, 0, 65532
            )
            s3_2.a(composer, p3_2.e(modifier, largeSpacing))
            val disclaimer = d3.g_2.c(composer, R.string.page_preorder_disclaimer)
            val disclaimerFontSize = w3.u_2.d(14)
            val disclaimerLineHeight = w3.u_2.d(20)
            val disclaimerFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_bold, null, 14))
            val disclaimerWeight = d0_2(700)
            val disclaimerColor = z0_2.c(4278859847L)
            val disclaimerStyle = c3_2(disclaimerColor, disclaimerFontSize, disclaimerWeight, disclaimerFamily, 0L, null, 3, 0, disclaimerLineHeight, 16613336)
            ca_2.b(disclaimer, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, disclaimerStyle, composer, 0, 0, 65534)
            // Closes the node opened by G.
            composer.v()
        } else {
            composer.H()
        }
    }
}
